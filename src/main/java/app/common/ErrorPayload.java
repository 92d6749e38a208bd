package app.common;

/** The payload of a reported error, sent as it is. */
public final class ErrorPayload {
}
