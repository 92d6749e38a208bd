/*
 * Shows a bottom-anchored, full-width dialog with a title, a description and a close icon. The two
 * text views are exposed publicly and get no text here.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ioquulinstudio.maoer.R;

import app.listener.ClickDispatcher;
import app.ui.BaseDialog;

public class ContentDialog extends BaseDialog {

    /**
     * Always 0; set once in the static block below.
     */
    public static final int defaultPosition;
    public TextView contentTitleView;
    public TextView promptDescView;

    static {
        defaultPosition = 0;
    }

    public ContentDialog(Context context) {
        super(context, R.style.Dialog_Moer);

    }

    @Override
    public void bindView(View view) {
        // The close icon's click goes through a ClickDispatcher built on this dialog.
        view.findViewById(R.id.ivCloseChar).setOnClickListener(new ClickDispatcher(this));

        contentTitleView = view.findViewById(R.id.tvContentTitle);
        promptDescView = view.findViewById(R.id.tvPromptDesc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_content;
    }

    @Override
    public void initViews() {
        // getWindow can be checked as null here, so window styling runs only when the dialog has a
        // window.
        Window window = getWindow();
        if (window != null) {
            // Uses the slide-in animation style and the dialog background, and pins the window to
            // the bottom at full width and content height.
            window.getAttributes().windowAnimations = R.style.DialogPopup_In;
            window.setBackgroundDrawableResource(R.drawable.back_dialog);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
