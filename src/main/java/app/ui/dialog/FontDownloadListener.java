/*
 * Receives download callbacks for one font item of a NativeFontDialog. Progress writes the percent
 * into the item and redraws the whole adapter. On completion it marks the item downloaded, saves
 * its path as the reading font, selects it, and asks the reading screen to re-lay out its pages.
 */
package app.ui.dialog;

import com.evdeto.maoer.epub.PageLayout;
import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.epub.studysetting.StudyFont;
import com.evdeto.maoer.remotefont.FontNativer;
import com.evdeto.maoer.remotefont.FontSelect;
import com.evdeto.maoer.view.activity.StudyActivity;

import download.task.DownloadAction;

public class FontDownloadListener implements FontNativer.NativerFontListener {

    public final NativeFontDialog dialog;
    public final FontSelect fontItem;
    public final int fontPosition;

    public FontDownloadListener(NativeFontDialog dialog, FontSelect fontItem, int position) {
        this.dialog = dialog;
        this.fontItem = fontItem;
        this.fontPosition = position;
    }

    @Override
    public void nativeProgress(int progress) {
        // Progress is stored on the shared item so the adapter shows it on the next bind.
        fontItem.percent = progress;
        dialog.fontAdapter.notifyDataSetChanged();
    }

    @Override
    public void nativerEnd() {
        fontItem.isDownload = true;
        StudyConfig.getInstance().setReadBookFont(this.fontItem.desPath);
        this.dialog.fontAdapter.selectPosition(this.fontPosition);
        // Assumes dialog.listener is a DownloadAction whose target is a StudyFont. A non-null font
        // listener is cast to StudyActivity; a different type throws ClassCastException, because
        // these casts sit outside the try.
        StudyFont.FontListener listener = ((StudyFont) ((DownloadAction) this.dialog.listener).target).listener;
        if (listener != null) {
            StudyActivity activity = ((StudyActivity) listener);
            // Any exception from the page refresh is swallowed, so a failed refresh does not undo
            // the font selection already saved.
            try {
                PageLayout pageLoader = activity.pageLoader;
                if (pageLoader != null) {
                    pageLoader.refresh();
                }
            } catch (Exception e) {
            }
        }


    }

    @Override
    public void nativerError(String s) {
    }
}
