/*
 * Click handler for the two PromptDialog buttons: action 0 reports cancel, any other action
 * reports confirm, and both then close the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final PromptDialog dialog;
    public final PromptDialog.PromptCallback callback;

    public DialogButtonListener(PromptDialog dialog, PromptDialog.PromptCallback callback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Dialog dialog = this.dialog;
                PromptDialog.PromptCallback callback = this.callback;
                // A null callback is allowed and the dialog still closes; the callback runs before
                // dismiss is called.
                if (callback != null) {
                    callback.onCancel();
                }
                dialog.dismiss();
                break;
            }
            // PromptDialog.setCallback passes 1 for the confirm button.
            default: {
                Dialog dialog = this.dialog;
                PromptDialog.PromptCallback callback = this.callback;
                if (callback != null) {
                    callback.onConfirm();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
