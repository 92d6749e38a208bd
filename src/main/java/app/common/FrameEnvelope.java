package app.common;

import com.flurry.sdk.t2_2;

/** Frame data on its way to the stream, with the number of its frame kind (0 when it has none). */
public final class FrameEnvelope {
    public final t2_2 frame;
    public final int kind;

    public FrameEnvelope(t2_2 frame) {
        this(frame, 0);
    }

    public FrameEnvelope(t2_2 frame, int kind) {
        this.frame = frame;
        this.kind = kind;
    }
}
