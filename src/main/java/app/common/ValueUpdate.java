package app.common;

/** A new identity value and whether it may be used. */
public final class ValueUpdate {
    public final String id;
    public final boolean enabled;

    public ValueUpdate(String id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }
}
