package click;

import android.view.View;

import com.evdeto.maoer.custom.SpeakerLayout;
import com.evdeto.maoer.services.SpeakerService;

import app.storage.BgmPlayer;
import app.ui.dialog.SpeakerDialog;

/**
 * The listening screen's own buttons: 0 the listen tab (the controls over the page), 1 the read
 * tab (the page alone), 2 leaves the screen as back does, 3 stops the voice and closes it.
 */
public final class SpeakerLayoutClickListener implements View.OnClickListener {
    public final SpeakerLayout layout;
    public final int action;

    public SpeakerLayoutClickListener(SpeakerLayout layout, int action) {
        this.layout = layout;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
            case 1: {
                boolean listen = action == 0;
                layout.playView.setSelected(listen);
                layout.readView.setSelected(!listen);
                layout.speakerView.setVisibility(listen ? View.VISIBLE : View.GONE);
                layout.contentPage.setVisibility(listen ? View.INVISIBLE : View.VISIBLE);
                break;
            }
            case 2:
                ((SpeakerDialog) layout.speakerListener).onBackPressed();
                break;
            default:
                SpeakerService.sendQuit(layout.getContext());
                BgmPlayer.getInstance().stop();
                ((SpeakerDialog) layout.speakerListener).closeSpeaker();
                break;
        }
    }
}
