/*
 * Stand-in for the iFlytek speech SDK, which cannot be had here: a device stand-in that plays no
 * sound. It walks the given text at a pace set by the "speed" parameter and reports begin,
 * progress and completion on the main thread.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** The synthesizer: one speaking session at a time. */
public class SpeechSynthesizer {

    /** Time between two progress reports. */
    public static final long TICK_MS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private Session session;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        synthesizer.handler.post(() -> listener.onInit(0));
        return synthesizer;
    }

    /** key "params" with a null value clears every parameter. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    /** Drops a running session silently, then speaks the text. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        session = new Session(text == null ? "" : text, listener);
        handler.post(session);
        return 0;
    }

    public void pauseSpeaking() {
        if (session != null && !session.paused) {
            session.paused = true;
            handler.removeCallbacks(session);
            session.listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (session != null && session.paused) {
            session.paused = false;
            session.listener.onSpeakResumed();
            handler.postDelayed(session, TICK_MS);
        }
    }

    /** Ends the session without onCompleted. */
    public void stopSpeaking() {
        if (session != null) {
            handler.removeCallbacks(session);
            session = null;
        }
    }

    public boolean isSpeaking() {
        return session != null && !session.paused;
    }

    /** Characters spoken per tick: speed "1".."100" (default 50) gives 1 to 10. */
    private int charsPerTick() {
        int speed = 50;
        try {
            speed = Integer.parseInt(params.getOrDefault("speed", "50"));
        } catch (NumberFormatException ignored) {
        }
        return Math.max(1, Math.min(100, speed) / 10);
    }

    /** The local engine needs every resource file that tts_res_path names. */
    private SpeechError missingResource() {
        String paths = params.get("tts_res_path");
        if (!"local".equals(params.get("engine_type")) || paths == null) {
            return null;
        }
        for (String path : paths.split(";")) {
            if (!new File(path).exists()) {
                return new SpeechError("resource not found: " + path);
            }
        }
        return null;
    }

    private class Session implements Runnable {
        final String text;
        final SynthesizerListener listener;
        int position;
        boolean begun;
        boolean paused;

        Session(String text, SynthesizerListener listener) {
            this.text = text;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (!begun) {
                begun = true;
                SpeechError error = missingResource();
                if (error != null) {
                    session = null;
                    listener.onCompleted(error);
                    return;
                }
                listener.onSpeakBegin();
            }
            if (position >= text.length()) {
                session = null;
                listener.onCompleted(null);
                return;
            }
            int begin = position;
            position = Math.min(text.length(), position + charsPerTick());
            listener.onSpeakProgress(position * 100 / text.length(), begin, position - 1);
            handler.postDelayed(this, TICK_MS);
        }
    }
}
