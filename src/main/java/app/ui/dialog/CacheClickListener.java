/*
 * Handles the two clickable views of the chapter dialog: action 0 offers to cache every chapter of
 * the current speaker book, and any other action closes the dialog. Action 0 first shows an
 * interstitial ad, then builds a confirm prompt whose callback receives the speaker layout and a
 * count derived from its chapter list.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.evdeto.maoer.custom.SpeakerLayout;
import com.ioquulinstudio.maoer.R;

import java.util.Objects;

import ads.AdManager;
import app.listener.CacheAllListener;
import app.listener.SpeakerDownloadListener;

public final class CacheClickListener implements View.OnClickListener {
    public final int action;
    public final StudyChapterDialog dialog;

    public CacheClickListener(StudyChapterDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // StudyChapterDialog wires the download row with 0 and the close icon with 1; any non-zero
        // value falls through to dismiss.
        switch (action) {
            case 0: {
                StudyChapterDialog.DownloadListener listener = this.dialog.listener;
                // Without a download listener the click does nothing; the same null check decides
                // whether the download row is made visible.
                if (listener != null) {
                    SpeakerLayout speakerLayout = ((SpeakerDownloadListener) listener).speakerLayout;
                    Objects.requireNonNull(speakerLayout);
                    AdManager.getInstance().showMainInterstitial(speakerLayout.activity, "");
                    int chapterCount = speakerLayout.speakerModel.chapters == null ? 0 : speakerLayout.speakerModel.chapters.size();
                    Context context = speakerLayout.getContext();
                    PromptDialog promptDialog = new PromptDialog(context);
                    promptDialog.showTitle(R.string.cache_chapter_lists);
                    promptDialog.descText.setText(R.string.dialog_will_cache_all);
                    // Passes one less than the chapter count: 12 chapters give 11, and a null
                    // chapter list gives -1.
                    final int chapterLength = --chapterCount;
                    promptDialog.setCallback(new CacheAllListener(speakerLayout, chapterLength));
                    promptDialog.show();
                }
                break;
            }
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
