/*
 * Sleep-timer picker for the speaker: each row tap records the chosen position on the owning
 * SpeakerView and asks SpeakerService to start or clear a timer given in milliseconds. The
 * listener must be a SpeakerOwner whose speakerView listener is a SpeakerLayout, since that layout
 * supplies the context for the service call.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.maoer.custom.SpeakerLayout;
import com.evdeto.maoer.epub.studysetting.SpeakerView;
import com.evdeto.maoer.services.SpeakerService;
import com.ioquulinstudio.maoer.R;

import callback.AnchorListener;
import app.listener.ClickDispatcher;
import model.AnchorItem;
import app.speaker.SpeakerOwner;
import app.ui.BaseDialog;

/**
 * Bottom sheet of sleep-timer choices. A selected row arrives through onItemSelected.
 */
public class TimerDialog extends BaseDialog implements AnchorListener {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView timerList;
    public TextView titleText;
    public TimerListener listener;

    public TimerDialog(Context context) {
        super(context, R.style.Dialog_Moer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_speaker_timer;
    }

    @Override
    public void bindView(View view) {
        timerList = view.findViewById(R.id.timerList);
        // Rows are laid out vertically; no adapter is set in this class.
        timerList.setLayoutManager(new LinearLayoutManager(getContext()));
        titleText = view.findViewById(R.id.tvTimerTitle);
        ImageView close = view.findViewById(R.id.ivColse);
        close.setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public void onItemSelected(int position, AnchorItem item) {
        // With no listener the selection is dropped entirely, including the saved position.
        if (this.listener != null) {
            SpeakerView speakerView = ((SpeakerOwner) this.listener).speakerView;
            // The position is stored before the switch, so it is kept even for a value outside 0
            // to 5, which starts no timer.
            speakerView.savedPosition = position;
            // Position 0 turns the timer off, the others stop after 15, 30, 60, 90 or 120 minutes
            switch (position) {
                case 0:
                    // Only the off choice resets the label to the default timer text, and it
                    // passes -1 as the duration.
                    speakerView.timerView.setText(R.string.study_timer);
                    SpeakerService.startTimer(((SpeakerLayout) speakerView.listener).getContext(), -1L);
                    break;
                case 1:
                    // Durations are milliseconds: 900000 = 15 × 60 × 1000, and each later case
                    // scales the same way, up to 7200000 for 120 minutes.
                    SpeakerService.startTimer(((SpeakerLayout) speakerView.listener).getContext(), 900000L);
                    break;
                case 2:
                    SpeakerService.startTimer(((SpeakerLayout) speakerView.listener).getContext(), 1800000L);
                    break;
                case 3:
                    SpeakerService.startTimer(((SpeakerLayout) speakerView.listener).getContext(), 3600000L);
                    break;
                case 4:
                    SpeakerService.startTimer(((SpeakerLayout) speakerView.listener).getContext(), 5400000L);
                    break;
                case 5:
                    SpeakerService.startTimer(((SpeakerLayout) speakerView.listener).getContext(), 7200000L);
                    break;
            }
        }
    }

    public interface TimerListener {

    }

    @Override
    public void initViews() {
        // Styled like the speed sheet, with the music background, bottom gravity and full width.
        Window dialogWindow = this.getWindow();
        if (dialogWindow == null) return;
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.DialogPopup_In;
        dialogWindow.setBackgroundDrawableResource(R.drawable.back_dialog_music);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
