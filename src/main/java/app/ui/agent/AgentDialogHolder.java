package app.ui.agent;

import android.app.Activity;
import android.app.Dialog;

import com.evdeto.maoer.remotes.MoerBook;

import app.ui.dialog.SpeakerDialog;

/**
 * Opens the listening screen (SpeakerDialog) over an activity and keeps the one open last.
 */
public class AgentDialogHolder {
    private static AgentDialogHolder instance;

    public Dialog currentDialog;

    public static synchronized AgentDialogHolder getInstance() {
        if (instance == null) {
            instance = new AgentDialogHolder();
        }
        return instance;
    }

    /**
     * The screen loads the book and reads it aloud from its current chapter; a StudyActivity host
     * closes with it.
     */
    public void show(MoerBook book, Activity activity) {
        SpeakerDialog dialog = new SpeakerDialog(activity);
        dialog.hostActivity = activity;
        dialog.book = book;
        currentDialog = dialog;
        dialog.show();
        dialog.speakerLayout.loadBook(book, activity);
    }
}
