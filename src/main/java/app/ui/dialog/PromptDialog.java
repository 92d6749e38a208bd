/*
 * Bottom-sheet confirmation dialog with a title, a description and cancel and confirm buttons.
 * bindView looks up the four text views, and showTitle and setCallback use them, so both rely on
 * bindView having run. setCallback gives each button its own DialogButtonListener carrying the
 * same callback.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ioquulinstudio.maoer.R;

import app.ui.BaseDialog;

public class PromptDialog extends BaseDialog {
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView titleText;
    public TextView descText;

    public PromptDialog(Context context) {
        super(context, R.style.Dialog_Moer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_prompt;
    }

    @Override
    public void bindView(View view) {
        this.cancelButton = view.findViewById(R.id.tvCancel);
        this.confirmButton = view.findViewById(R.id.tvConform);
        this.titleText = view.findViewById(R.id.tvPromptTitle);
        this.descText = view.findViewById(R.id.tvPromptDesc);
    }

    @Override
    public void initViews() {
        Window dialogWindow = this.getWindow();
        // Without a window there is nothing to style, so the animation, background, gravity and
        // size are all left as they are.
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.DialogPopup_In;
        dialogWindow.setBackgroundDrawableResource(R.drawable.back_dialog);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public PromptDialog showTitle(int title) {
        // The title is made visible explicitly, and the method returns this so calls can be
        // chained.
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setText(title);
        return this;
    }

    public PromptDialog setCallback(PromptCallback callback) {
        // Calling this again replaces both listeners; a null callback still lets either button
        // dismiss the dialog.
        this.cancelButton.setOnClickListener(new DialogButtonListener(this, callback, 0));
        this.confirmButton.setOnClickListener(new DialogButtonListener(this, callback, 1));
        return this;
    }

    public interface PromptCallback {
        void onConfirm();
        void onCancel();
    }
}
