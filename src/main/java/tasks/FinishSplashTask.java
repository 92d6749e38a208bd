package tasks;

import callbacks.SplashAdCallback;

/**
 * Posted by SplashAdCallback a moment after the splash ad closed and the main screen was started:
 * closes the splash screen, so back from the main screen does not return to it.
 */
public final class FinishSplashTask implements Runnable {
    public final SplashAdCallback callback;

    public FinishSplashTask(SplashAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}
