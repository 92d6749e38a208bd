package app.listener;

import com.evdeto.maoer.custom.SpeakerLayout;

import app.ui.dialog.PromptDialog;

/**
 * "Cache all" asked from the listening screen's chapter list: confirming caches chapters 0 to
 * lastIndex.
 */
public final class CacheAllListener implements PromptDialog.PromptCallback {
    public final SpeakerLayout layout;
    public final int lastIndex;

    public CacheAllListener(SpeakerLayout layout, int lastIndex) {
        this.layout = layout;
        this.lastIndex = lastIndex;
    }

    @Override
    public void onConfirm() {
        layout.speakerModel.downloadChapters(0, lastIndex);
    }

    @Override
    public void onCancel() {
    }
}
