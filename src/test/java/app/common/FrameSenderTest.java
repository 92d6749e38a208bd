package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.flurry.sdk.fk;
import com.flurry.sdk.ge;
import com.flurry.sdk.w1_2;

import org.junit.Test;

/** Frame senders hand their frames through FrameHub to the streamer, in order. */
public class FrameSenderTest {

    @Test
    public void aCaughtErrorAndAPropertyReachTheStreamer() {
        fk streamer = new fk();
        FrameHub.getInstance().pipeline.streaming.streamer = streamer;
        Throwable error = new IllegalStateException("outer", new RuntimeException("inner"));

        new FrameSender(2).accept(new ErrorFrameData("decode", 1L, "failed", "detail", error, null, null, null));
        new FrameSender(3).accept(new ChannelInfo("channel", "store"));
        new FrameSender(3).accept(new ChannelInfo("", null));

        assertEquals(2, streamer.i.frames.size());
        w1_2 sent = ((ge) streamer.i.frames.get(0)).data;
        assertEquals(ge.a_2.CAUGHT_EXCEPTION.d, sent.errorType);
        assertTrue(sent.stackTrace.contains("Caused by: "));
        FrameEnvelope property = (FrameEnvelope) streamer.i.frames.get(1);
        assertEquals("channel", ((CustomPropertiesFrame) property.frame).name);
    }
}
