/*
 * Handles the two clickable controls of a SpeakerMusicDialog. An actionType of 0 closes the
 * dialog. Any other value flips speaker background music: it reads the current state from
 * AdTiming, shows and saves the opposite, and then stops the player or starts the saved track.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import app.storage.AdTiming;
import app.storage.BgmPlayer;
import app.storage.PrefsManager;

public final class SpeakerSwitchClickListener implements View.OnClickListener {

    public final int actionType;
    public final SpeakerMusicDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                this.dialog.dismiss();
                return;
            default: {
                SpeakerMusicDialog dialog = this.dialog;
                // The state before the click decides everything below. Example: enabled true makes
                // the switch and the preference false and stops the player.
                boolean switchState = AdTiming.isSpeakerBgmEnabled();
                ImageView switchView = dialog.switchView;
                boolean enabled = !switchState;
                switchView.setSelected(enabled);
                PrefsManager sharedHelper = PrefsManager.getInstance();
                sharedHelper.editor.putBoolean("SWITCH_OF_SPEAKER_BGM", enabled);
                sharedHelper.editor.commit();
                if (switchState) {
                    BgmPlayer.getInstance().stop();
                } else {
                    // Turning music on plays the playlist entry at the saved index; an index
                    // outside the playlist throws IndexOutOfBoundsException.
                    BgmPlayer.getInstance().play(BgmPlayer.getInstance().playlist.get(AdTiming.getSpeakerBgmIndex()));
                }
                return;
            }
        }
    }

    public SpeakerSwitchClickListener(SpeakerMusicDialog dialog, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
    }
}
