package click;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evdeto.maoer.epub.studysetting.SpeakerView;
import com.evdeto.maoer.services.SpeakerService;

import app.background.SpeakerManager;
import app.storage.PrefsManager;
import callback.AnchorListener;
import model.AnchorItem;

/**
 * The voice list of the listening screen: the voice picked is kept, and a running voice goes on
 * with it from where it was ("speaker_play_update").
 */
public final class AnchorSelectListener implements AnchorListener {
    public final SpeakerView speakerView;

    /** kind 0 is the only one: the voice list. */
    public AnchorSelectListener(SpeakerView speakerView, int kind) {
        this.speakerView = speakerView;
    }

    @Override
    public void onItemSelected(int position, AnchorItem item) {
        // typeNames holds the voice names in the list's order.
        PrefsManager.getInstance().putString("SPEAKER_VOICE_NAME", speakerView.typeNames[position]);
        if (SpeakerManager.started) {
            Context context = speakerView.getContext();
            Intent intent = new Intent(context, SpeakerService.class);
            intent.setAction("speaker_play_update");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }
}
