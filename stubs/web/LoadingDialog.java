/*
 * Stand-in for AgentWeb's page loading dialog (the stand-in never creates one).
 */
package web;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
