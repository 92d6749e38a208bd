/*
 * Answers the reader's cache-all prompt: confirming asks the activity's presenter to download
 * chapters 0 through lastIndex, and cancelling does nothing.
 */
package callbacks;

import com.evdeto.maoer.view.activity.StudyActivity;

import app.ui.dialog.PromptDialog;
import contract.ReaderHost;

/**
 * The reader's "cache all" prompt: confirming caches chapters 0 to lastIndex.
 */
public final class CacheAllAction implements PromptDialog.PromptCallback {
    public final StudyActivity activity;
    public final int lastIndex;

    public CacheAllAction(StudyActivity activity, int lastIndex) {
        this.activity = activity;
        this.lastIndex = lastIndex;
    }

    /**
     * The presenter must implement ReaderHost, or this cast throws ClassCastException.
     */
    @Override
    public void onConfirm() {
        ((ReaderHost) activity.presenter).downloadChapters(0, lastIndex);
    }

    @Override
    public void onCancel() {
    }
}
