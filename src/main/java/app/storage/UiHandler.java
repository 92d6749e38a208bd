package app.storage;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main thread's handler and one background thread that runs the app's
 * small jobs (database and cache work) one after another in the order they come.
 */
public class UiHandler {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final ExecutorService background = Executors.newSingleThreadExecutor();

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void runInBackground(Runnable task) {
        background.execute(task);
    }
}
