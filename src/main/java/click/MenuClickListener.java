/*
 * Each reader-menu button gets its own listener, and the action number picks the branch. Every
 * click reads the activity's PageLayout and presenter afresh, so a reader that was laid out later
 * is still found. The chapter buttons open the chapter before or after the current one through
 * goToPosition. The day/night button hands one background index to the config, the settings list
 * and the settings listener. The panel buttons swap the bottom row for the settings or font view.
 */
package click;

import android.view.View;

import com.evdeto.maoer.epub.PageLayout;
import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.epub.studysetting.StudyMenu;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.view.activity.StudyActivity;

import app.storage.AdTiming;
import app.storage.PrefsManager;
import app.ui.agent.AgentDialogHolder;
import app.ui.dialog.StudyChapterDialog;
import callbacks.StudyCallbacks;
import contract.ReaderHost;

/**
 * The reader menu's buttons: 0 day/night, 1 previous chapter, 2 next chapter, 3 chapter list,
 * 4 listen, 5 settings panel, 6 font panel.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final StudyMenu menu;
    public final int action;

    public MenuClickListener(StudyMenu menu, int action) {
        this.menu = menu;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        StudyActivity activity = menu.activity;
        PageLayout pageLoader = activity.pageLoader;
        // The presenter is cast on every click, not only for the chapter-list and listen buttons,
        // so it must implement ReaderHost whichever button is pressed.
        ReaderHost host = (ReaderHost) activity.presenter;
        switch (action) {
            case 0: {
                // Night reads on the darkest background, day on the first one.
                boolean night = !AdTiming.isNightMode();
                AdTiming.setNightMode(night);
                menu.updateDayMode();
                // The same index goes to the config, to the settings panel's background list so
                // its mark moves, and to settingListener with that preset's backgrounds so the
                // page repaints.
                int index = night ? 5 : 0;
                StudyConfig config = StudyConfig.getInstance();
                config.setTextDrawableIndex(index);
                menu.settingView.backAdapter.selectPosition(index);
                menu.settingListener.onBackSelected(index, config.getPaperBgs(index, activity));
                break;
            }
            case 1:
                // A null loader means no chapter is open yet, and the click does nothing; on the
                // first chapter (index 0) it does nothing either.
                if (pageLoader != null && pageLoader.currentIndex > 0) {
                    pageLoader.goToPosition(pageLoader.currentIndex - 1, 0);
                }
                break;
            case 2:
                // With 10 chapters and index 9, 9 + 1 < 10 fails, so the last chapter stays put;
                // otherwise the next chapter opens at position 0.
                if (pageLoader != null && pageLoader.currentIndex + 1 < pageLoader.book.getChapterList().size()) {
                    pageLoader.goToPosition(pageLoader.currentIndex + 1, 0);
                }
                break;
            case 3: {
                // StudyCallbacks jumps to the chapter picked and closes the list.
                MoerBook book = host.getBook();
                // The menu is hidden before the dialog is built; the dialog is kept on
                // speakerChapterDialog and then shown.
                activity.hideControls();
                activity.speakerChapterDialog = new StudyChapterDialog(activity)
                        .bindData(host.getChapters(), new StudyCallbacks(activity, 2), book);
                activity.speakerChapterDialog.show();
                break;
            }
            case 4:
                activity.hideControls();
                AgentDialogHolder.getInstance().show(host.getBook(), activity);
                break;
            case 5:
                // Settings and font panels share this swap: the bottom button row goes and the
                // chosen panel takes its place until it is closed elsewhere.
                menu.bottomLayout.setVisibility(View.GONE);
                menu.settingView.setVisibility(View.VISIBLE);
                // The red dot goes once the settings have been opened.
                PrefsManager.getInstance().putBoolean("RED_DOT_READ", true);
                menu.settingDot.setVisibility(View.GONE);
                break;
            default:
                menu.bottomLayout.setVisibility(View.GONE);
                menu.fontView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
