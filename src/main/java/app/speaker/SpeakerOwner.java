package app.speaker;

import com.evdeto.maoer.epub.studysetting.SpeakerView;

import app.ui.dialog.SpeedDialog;
import app.ui.dialog.TimerDialog;

/**
 * The speed and timer dialogs' owner: the listening screen's SpeakerView, whose listener is its
 * SpeakerLayout.
 */
public final class SpeakerOwner implements SpeedDialog.SpeedDialogListener, TimerDialog.TimerListener {
    public final SpeakerView speakerView;

    public SpeakerOwner(SpeakerView speakerView) {
        this.speakerView = speakerView;
    }
}
