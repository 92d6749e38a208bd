/*
 * Stand-in for the iFlytek speech SDK, which cannot be had here: a device stand-in that plays no
 * sound. It walks the given text at a pace set by the "speed" parameter and reports begin,
 * progress and completion on the main thread.
 */
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {
    void onSpeakBegin();

    void onSpeakPaused();

    void onSpeakResumed();

    /** beginPos and endPos are offsets into the text given to startSpeaking. */
    void onSpeakProgress(int percent, int beginPos, int endPos);

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    /** null at the natural end. */
    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle bundle);
}
