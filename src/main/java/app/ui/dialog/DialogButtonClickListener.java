/*
 * Handles clicks on one of the two buttons of an ExitBookDialog. An actionType of 0 calls
 * onConfirm and any other value calls onCancel. Either way the callback is optional and the dialog
 * is dismissed afterwards.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int actionType;
    public final ExitBookDialog dialog;
    public final ExitBookDialog.ExitBookListener callback;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                ExitBookDialog dialog = this.dialog;
                ExitBookDialog.ExitBookListener callback = this.callback;
                // A null callback still lets the dialog close.
                if (callback != null) {
                    callback.onConfirm();
                }

                dialog.dismiss();
                return;
            }
            default: {
                ExitBookDialog dialog = this.dialog;
                ExitBookDialog.ExitBookListener callback = this.callback;
                if (callback != null) {
                    callback.onCancel();
                }

                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * The dialog must be non-null, because onClick always dismisses it.
     */
    public DialogButtonClickListener(ExitBookDialog dialog, ExitBookDialog.ExitBookListener callback, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
        this.callback = callback;
    }
}
