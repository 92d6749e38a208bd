package app.listener;

import com.evdeto.maoer.custom.SpeakerLayout;

import app.ui.dialog.StudyChapterDialog;

/**
 * Makes the chapter list's cache row work on the listening screen (CacheClickListener).
 */
public final class SpeakerDownloadListener implements StudyChapterDialog.DownloadListener {
    public final SpeakerLayout speakerLayout;

    public SpeakerDownloadListener(SpeakerLayout speakerLayout) {
        this.speakerLayout = speakerLayout;
    }
}
