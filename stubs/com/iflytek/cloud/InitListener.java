/*
 * Stand-in for the iFlytek speech SDK, which cannot be had here: a device stand-in that plays no
 * sound. It walks the given text at a pace set by the "speed" parameter and reports begin,
 * progress and completion on the main thread.
 */
package com.iflytek.cloud;

public interface InitListener {
    /** 0 when the engine is ready. */
    void onInit(int code);
}
