package web;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for AgentWeb's page loading dialog (the stand-in never creates one).
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
