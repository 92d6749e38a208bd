/*
 * Bottom sheet listing speakers in a vertical RecyclerView under a title, with a close icon routed
 * through ClickDispatcher. This class sets no adapter or title text itself and never reads the
 * listener field.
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

import com.ioquulinstudio.maoer.R;

import callback.ChooseListener;
import app.listener.ClickDispatcher;
import app.ui.BaseDialog;

public class SpeakerListDialog extends BaseDialog implements ChooseListener {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView speakerList;
    public SpeakerListListener listener;
    public TextView titleText;

    public SpeakerListDialog(Context context) {
        super(context, R.style.Dialog_Moer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_speaker_list;
    }

    @Override
    public void bindView(View view) {
        speakerList = view.findViewById(R.id.recyclerSpeaker);
        // The layout manager is attached at bind time, so any adapter set later lays its rows out
        // vertically.
        speakerList.setLayoutManager(new LinearLayoutManager(getContext()));
        titleText = view.findViewById(R.id.tvSpeakerName);
        ImageView close = view.findViewById(R.id.ivSpeakerCole);
        // ClickDispatcher receives this dialog; what the close click does is decided there.
        close.setOnClickListener(new ClickDispatcher(this));
    }

    public interface SpeakerListListener {

    }

    @Override
    public void initViews() {
        Window dialogWindow = this.getWindow();
        // With no window, the bottom placement, slide-in animation, background and full-width
        // sizing are all skipped.
        if (dialogWindow == null) return;
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.DialogPopup_In;
        dialogWindow.setBackgroundDrawableResource(R.drawable.back_dialog);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
