package helper;

import com.evdeto.maoer.view.fragment.MoerFragment;

import app.ui.dialog.SpeakerListDialog;

/**
 * The listener of a settings chooser on the settings page: mode 0 is the gender chooser, mode 1 the
 * language chooser. ClickListener applies the tapped row by this mode.
 */
public class SettingChooseCallback implements SpeakerListDialog.SpeakerListListener {
    public final MoerFragment fragment;
    public final int mode;

    public SettingChooseCallback(MoerFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }
}
