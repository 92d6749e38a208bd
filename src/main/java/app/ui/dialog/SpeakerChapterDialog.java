/*
 * Shows a bottom dialog of fixed height that lists characters in a vertical list, under a
 * speaker-name view and a name-on-book view, with a close icon. bindView creates the list and
 * wires the close icon. charAdapter is public and not assigned here, and the name views get no
 * text here.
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

import com.evdeto.maoer.custom.QuickRecycler;
import com.evdeto.maoer.recyclerui.adapter.DescCharAdapter;
import com.ioquulinstudio.maoer.R;

import app.listener.ClickDispatcher;
import app.storage.JsonAssetLoader;
import app.ui.BaseDialog;

public class SpeakerChapterDialog extends BaseDialog {

    /**
     * Always 0; set once in the static block below.
     */
    public static final int defaultPosition;
    public TextView speakerCharNameView;
    public TextView nameOnBookView;
    public QuickRecycler charList;
    public ImageView closeView;
    public DescCharAdapter charAdapter;

    static {
        defaultPosition = 0;
    }

    public SpeakerChapterDialog(Context context) {
        super(context, R.style.Dialog_Moer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_speaker_chapter;
    }

    @Override
    public void initViews() {
        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getAttributes().windowAnimations = R.style.DialogPopup_In;
            window.setBackgroundDrawableResource(R.drawable.back_dialog);
            // Unlike the other bottom dialogs this one has a fixed height of 500 dp instead of
            // content height, so a long character list scrolls inside it.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, JsonAssetLoader.dpToPx(500));
        }
    }

    @Override
    public void bindView(View view) {
        charList = view.findViewById(R.id.recyclerChars);
        // Characters are laid out one per row, top to bottom.
        charList.setLayoutManager(new LinearLayoutManager(getContext()));
        speakerCharNameView = view.findViewById(R.id.tvSpeakerCharName);
        closeView = view.findViewById(R.id.ivCloseChar);

        nameOnBookView = view.findViewById(R.id.tvNameOnBook);

        // The close icon's click goes through a ClickDispatcher built on this dialog.
        closeView.setOnClickListener(new ClickDispatcher(this));
    }
}
