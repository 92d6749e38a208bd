/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import java.util.ArrayList;
import java.util.List;

/** The streamer's frame handler: it keeps the frames handed to it, in order, for the stream. */
public class ff {

    public final List<Object> frames = new ArrayList<>();

    public synchronized void b(Object frame) {
        frames.add(frame);
    }
}
