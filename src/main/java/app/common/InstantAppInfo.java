package app.common;

/** Whether the app runs as an instant app, and its name then. */
public final class InstantAppInfo {
    public final boolean enabled;
    public final String value;

    public InstantAppInfo(boolean enabled, String value) {
        this.enabled = enabled;
        this.value = value;
    }
}
