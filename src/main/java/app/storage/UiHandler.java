package app.storage;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main thread's handler, the EventBus post, and one background thread that runs the app's
 * small jobs (database and cache work) one after another in the order they come.
 */
public class UiHandler {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final ExecutorService background = Executors.newSingleThreadExecutor();

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        handler.post(task);
    }

    /** Posts the event to the default EventBus. */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void runInBackground(Runnable task) {
        background.execute(task);
    }
}
