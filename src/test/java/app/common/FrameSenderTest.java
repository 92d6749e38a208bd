/*
 * Checks that FrameSender turns each kind of payload it is given (a caught error, channel info,
 * consent, origin attributes, location consent) into frames on the streamer installed in the
 * FrameHub singleton's pipeline, in the order they are sent. It also checks that CrashHandler
 * passes one crash to every registered handler and then to the default handler that was in place
 * before it. The first two tests each install a new streamer before sending, so the frame indexes
 * 0, 1 and 2 match the send order. The crash test swaps the JVM-wide default handler and restores
 * it in a finally block.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.flurry.sdk.fk;
import com.flurry.sdk.ge;
import com.flurry.sdk.j2_2;
import com.flurry.sdk.m2_2;
import com.flurry.sdk.n2_2;
import com.flurry.sdk.w1_2;
import com.flurry.sdk.x2_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import consent.Consent;

/**
 * Frame senders hand their frames through FrameHub to the streamer, in order; the crash handler
 * hands a crash to each registered handler, then to the previous default.
 */
public class FrameSenderTest {

    @Test
    public void aCaughtErrorAndAPropertyReachTheStreamer() {
        fk streamer = new fk();
        // Each test gets its own streamer on the shared singleton; otherwise frames left by an
        // earlier test would shift the indexes read below.
        FrameHub.getInstance().pipeline.streaming.streamer = streamer;
        Throwable error = new IllegalStateException("outer", new RuntimeException("inner"));

        new FrameSender(2).accept(new ErrorFrameData("decode", 1L, "failed", "detail", error, null, null, null));
        new FrameSender(3).accept(new ChannelInfo("channel", "store"));
        new FrameSender(3).accept(new ChannelInfo("", null));

        // There are two frames: the error and the first channel property. The empty channel added
        // nothing.
        assertEquals(2, streamer.i.frames.size());
        w1_2 sent = ((ge) streamer.i.frames.get(0)).data;
        // An error sent through FrameSender(2) is tagged with the CAUGHT_EXCEPTION type.
        assertEquals(ge.a_2.CAUGHT_EXCEPTION.d, sent.errorType);
        assertTrue(sent.stackTrace.contains("Caused by: "));
        FrameEnvelope property = (FrameEnvelope) streamer.i.frames.get(1);
        assertEquals("channel", ((CustomPropertiesFrame) property.frame).name);
    }

    @Test
    public void consentOriginAndLocationFramesCarryWhatTheyAreGiven() throws Exception {
        fk streamer = new fk();
        FrameHub.getInstance().pipeline.streaming.streamer = streamer;

        new FrameSender(1).accept(new Consent(true, Collections.singletonMap("iab", "consent-string")));
        new FrameSender(5).accept(new OriginAttributes("reader", "2.1", Collections.singletonMap("store", "play")));
        // location is on by default; no location permission has been seen yet
        LocationProvider location = new LocationProvider(new x2_2("AppStateProvider"));
        location.j(new FrameSender(4));
        // Blocks until an empty task on the provider's steps executor has run, so the frames are
        // read only after that point.
        location.steps.submit(() -> { }).get();

        j2_2 consent = (j2_2) ((FrameEnvelope) streamer.i.frames.get(0)).frame;
        assertTrue(consent.gdprScope);
        assertEquals("consent-string", consent.consentStrings.get("iab"));
        n2_2 origin = (n2_2) ((FrameEnvelope) streamer.i.frames.get(1)).frame;
        assertEquals("reader", origin.origin);
        assertEquals("2.1", origin.attributes.get("fl.origin.attribute.version"));
        assertEquals("play", origin.attributes.get("store"));
        // The third frame comes from the location provider: not opted out, because location is on
        // by default, but limited.
        m2_2 consentForLocation = (m2_2) ((FrameEnvelope) streamer.i.frames.get(2)).frame;
        assertFalse(consentForLocation.optedOut);
        assertTrue(consentForLocation.limited);
    }

    @Test
    public void aCrashReachesEveryHandlerAndThePreviousDefaultWhenAHandlerRegistersAnother() {
        // Saved so that the finally block can put the JVM-wide handler back for later tests.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<String> heard = new ArrayList<>();
        // Installed before CrashHandler is built; this is the "previous" handler that must hear
        // the crash last.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> heard.add("previous"));
        try {
            CrashHandler crashes = new CrashHandler();
            Thread.UncaughtExceptionHandler late = (thread, ex) -> heard.add("late");
            Thread.UncaughtExceptionHandler one = (thread, ex) -> {
                heard.add("handler");
                crashes.handlers.put(late, null);
            };
            Thread.UncaughtExceptionHandler two = (thread, ex) -> {
                heard.add("handler");
                crashes.handlers.put(late, null);
            };
            crashes.handlers.put(one, null);
            crashes.handlers.put(two, null);

            // The default handler fetched here is the one left in place once CrashHandler was
            // constructed.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));

            // One "handler" entry for each registered handler, then "previous"; the handler added
            // during delivery does not appear.
            assertEquals(List.of("handler", "handler", "previous"), heard);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
