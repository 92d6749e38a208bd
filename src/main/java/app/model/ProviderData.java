package app.model;

/** The data that an attribute provider hands to its listeners. */
public final class ProviderData {
}
