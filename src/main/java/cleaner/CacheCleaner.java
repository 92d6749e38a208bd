package cleaner;

import com.bumptech.glide.Glide;
import com.evdeto.maoer.base.BaseApp;

/**
 * The reader's shared cache job, run on AsyncTask's pool as the pages turn.
 */
public final class CacheCleaner {

    /** Empties Glide's disk cache, which Glide allows only off the main thread. */
    public static final Runnable CLEAR_TASK = new Runnable() {
        @Override
        public void run() {
            Glide.get(BaseApp.app).clearDiskCache();
        }
    };
}
