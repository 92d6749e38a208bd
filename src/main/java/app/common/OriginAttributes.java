package app.common;

/** The origin attributes of the app, sent as one frame. */
public final class OriginAttributes {
}
