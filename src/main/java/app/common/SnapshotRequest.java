package app.common;

/** Asks for a snapshot of the device at the start or the end of a session. */
public final class SnapshotRequest {
    public final boolean isStart;
    public final InstantAppInfo instantApp;

    public SnapshotRequest(boolean isStart, InstantAppInfo instantApp) {
        this.isStart = isStart;
        this.instantApp = instantApp;
    }
}
