package app.ads.task;

import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.view.activity.MainActivity;

import app.storage.WebStorageCache;
import app.ui.agent.AgentDialogHolder;

/**
 * Posted by MainActivity shortly after each resume. When the screen was opened from the speaker
 * notification, it brings up the speaker dialog of the book being listened to.
 */
public final class AdClickTask implements Runnable {
    public final MainActivity activity;

    public AdClickTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Like the popup's speaker button, it does nothing without a cached book.
        MoerBook book = WebStorageCache.getInstance().book;
        if (activity.fromNotification && book != null) {
            AgentDialogHolder.getInstance().show(book, activity);
        }
    }
}
