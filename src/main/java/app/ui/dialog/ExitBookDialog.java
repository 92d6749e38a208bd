/*
 * Shows a bottom-anchored, full-width dialog with a book image, a prompt title and two text
 * buttons. bindView looks up the views, and setConfirmListener then attaches click handling to the
 * two buttons. setConfirmListener uses the views that bindView stores, so it must run after
 * bindView, or it throws NullPointerException on a null view.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ioquulinstudio.maoer.R;

import app.ui.BaseDialog;

public class ExitBookDialog extends BaseDialog {

    public TextView cancelView;
    public TextView promptTitleView;
    public TextView confirmView;
    public ImageView bookImageView;

    public ExitBookDialog(Context context) {
        super(context, R.style.Dialog_Moer);
    }

    @Override
    public void bindView(View view) {

        this.cancelView = view.findViewById(R.id.tvCancel);
        // The confirm view is looked up under the id tvConform, as spelled in the layout.
        this.confirmView = view.findViewById(R.id.tvConform);
        this.bookImageView = view.findViewById(R.id.ivBookImage);
        this.promptTitleView = view.findViewById(R.id.tvPromptTitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exitbook;
    }

    @Override
    public void initViews() {
        Window window = getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.DialogPopup_In;
            window.setBackgroundDrawableResource(R.drawable.back_dialog);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Returns this so calls can be chained; the listener may be null, and both buttons then only
     * dismiss. The cancel view gets actionType 0 and the confirm view gets 1.
     */
    public ExitBookDialog setConfirmListener(ExitBookListener listener) {
        this.cancelView.setOnClickListener(new DialogButtonClickListener(this, listener, 0));
        this.confirmView.setOnClickListener(new DialogButtonClickListener(this, listener, 1));
        return this;
    }

    /**
     * Receives the outcome of the two buttons; DialogButtonClickListener calls exactly one of the
     * two methods per click.
     */
    public interface ExitBookListener {
        void onCancel();
        void onConfirm();
    }
}
