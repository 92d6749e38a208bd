package app.common;

import com.flurry.sdk.ff;
import com.flurry.sdk.fk;

import java.util.ArrayList;
import java.util.List;

/**
 * Where every frame goes: to the streamer of the pipeline. Frames sent while no streamer handles
 * frames wait, in order, and go first with the next frame sent after one does.
 */
public final class FrameHub {

    public static FrameHub instance;

    public static synchronized FrameHub getInstance() {
        if (instance == null) {
            instance = new FrameHub();
        }
        return instance;
    }

    public final Pipeline pipeline = new Pipeline();
    public final List<Object> waiting = new ArrayList<>();

    /** A frame: a FrameEnvelope, an EventWrapper or a frame of the SDK. */
    public synchronized void send(Object frame) {
        waiting.add(frame);
        fk streamer = pipeline.streaming.streamer;
        ff handler = streamer == null ? null : streamer.i;
        if (handler == null) {
            return;
        }
        for (Object each : waiting) {
            handler.b(each);
        }
        waiting.clear();
    }

    public static final class Pipeline {
        public final Streaming streaming = new Streaming();
    }

    public static final class Streaming {
        /** Null until the SDK starts streaming. */
        public fk streamer;
    }
}
