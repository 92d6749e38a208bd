package click;

import android.view.View;

import com.evdeto.maoer.epub.PageLayout;
import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.epub.studysetting.StudyFont;
import com.evdeto.maoer.recyclerui.adapter.FontNativerAdapter;
import com.evdeto.maoer.view.activity.StudyActivity;

import app.storage.PrefsManager;
import app.ui.dialog.NativeFontDialog;
import download.task.DownloadAction;

/**
 * The font panel's buttons: 0 larger text, 1 smaller text, 2 bold, 3 the font list, 4 to 7 the
 * line spacing. Each change is kept in StudyConfig and the reader lays its pages out again.
 */
public final class FontClickListener implements View.OnClickListener {
    public final StudyFont font;
    public final int action;

    public FontClickListener(StudyFont font, int action) {
        this.font = font;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        StudyConfig config = font.studyConfig;
        switch (action) {
            case 0:
            case 1: {
                // One step at a time, from 12 to 40.
                int size = config.getTextSize() + (action == 0 ? 1 : -1);
                if (size < 12 || size > 40) {
                    return;
                }
                config.setTextSize(size);
                font.sizeView.setText(String.valueOf(size));
                break;
            }
            case 2: {
                boolean bold = !config.getTextBold();
                config.setTextBold(bold);
                font.boldView.setSelected(bold);
                break;
            }
            case 3: {
                // ItemClickListener and FontDownloadListener find this panel through the
                // dialog's DownloadAction.
                NativeFontDialog dialog = new NativeFontDialog(font.getContext());
                dialog.listener = new DownloadAction(font);
                dialog.fontAdapter = new FontNativerAdapter(dialog);
                dialog.fontAdapter.items = font.fontList;
                dialog.fontList.setAdapter(dialog.fontAdapter);
                dialog.show();
                return;
            }
            default: {
                // Spacing 0 to 3 gives line spacing 0.5 to 2 (1 is the default).
                int space = action - 4;
                PrefsManager.getInstance().putInt("STUDY_SPACE", space);
                font.setSpacing(space);
                config.setLineMultiplier((space + 1) * 0.5f);
                break;
            }
        }
        StudyFont.FontListener listener = font.listener;
        if (listener != null) {
            PageLayout pageLoader = ((StudyActivity) listener).pageLoader;
            if (pageLoader != null) {
                pageLoader.refresh();
            }
        }
    }
}
