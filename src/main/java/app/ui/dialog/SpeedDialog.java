/*
 * Bottom sheet with a speed slider stored as a string preference under SPEAKER_SPEED. The slider
 * starts from the saved value, or 40 if none, and a new value is saved only when the finger lifts;
 * if the speaker is running, it is also sent to SpeakerService as a speaker_play_speed intent. The
 * owner must be a SpeakerOwner whose speakerView listener is a SpeakerLayout, or the casts fail.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.evdeto.maoer.custom.SpeakerLayout;
import com.evdeto.maoer.services.SpeakerService;
import com.ioquulinstudio.maoer.R;

import java.util.Objects;

import app.background.SpeakerManager;
import app.listener.ClickDispatcher;
import app.speaker.SpeakerOwner;
import app.storage.PrefsManager;
import app.ui.BaseDialog;

public class SpeedDialog extends BaseDialog {
    public static final int DEFAULT_SPEED = 0;
    public SpeedDialogListener owner;


    public SpeedDialog(Context context) {
        super(context, R.style.Dialog_Moer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_speed;
    }

    @Override
    public void bindView(View view) {
        AppCompatSeekBar seek = view.findViewById(R.id.seekbarSpeed);
        // Progress runs 0 to 100 and is saved as is, apart from the clamp at 1.
        seek.setMax(100);
        String speedString = PrefsManager.getInstance().preferences.getString("SPEAKER_SPEED", "40");
        // The stored string must be a whole number, since parseInt throws NumberFormatException on
        // anything else.
        seek.setProgress(Integer.parseInt(speedString));
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Nothing happens while dragging; the speed is taken only once tracking stops.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int speed = seekBar.getProgress();
                // A speed of 0 is raised to 1, so dragging fully left saves "1"; values from 1 to
                // 100 pass unchanged.
                if (speed < 1) {
                    speed = 1;
                }
                PrefsManager prefs = PrefsManager.getInstance();
                prefs.editor.putString("SPEAKER_SPEED", String.valueOf(speed));
                prefs.editor.commit();
                SpeakerLayout speaker = (SpeakerLayout) ((SpeakerOwner) SpeedDialog.this.owner).speakerView.listener;
                Objects.requireNonNull(speaker);
                // A running speaker gets the new speed right away
                if (SpeakerManager.started) {
                    PrefsManager runningPrefs = PrefsManager.getInstance();
                    runningPrefs.editor.putString("SPEAKER_SPEED", String.valueOf(speed));
                    runningPrefs.editor.commit();
                    final Context context = speaker.getContext();
                    // Without a context no intent is sent, but the preference has already been
                    // saved by then.
                    if (context != null) {
                        Intent intent = new Intent(context, SpeakerService.class);
                        intent.setAction("speaker_play_speed");
                        intent.putExtra("key_speaker_speed", speed);
                        // Android 8.0 restricts starting services from the background, hence
                        // startForegroundService from API 26 on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(intent);
                        } else {
                            context.startService(intent);
                        }
                    }
                }
            }
        });
        ImageView close = view.findViewById(R.id.ivCloseSpeed);
        close.setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public void initViews() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow == null) return;
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.DialogPopup_In;
        dialogWindow.setBackgroundDrawableResource(R.drawable.back_dialog_music);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface SpeedDialogListener {

    }
}
