/*
 * Bottom dialog on a transparent window showing a pass or fail mark image, a description and a
 * ScaleRate bar, with an integer score and a scored flag kept as public state. Touches outside the
 * dialog do not cancel it.
 */
package app.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdeto.maoer.custom.rate.ScaleRate;
import com.ioquulinstudio.maoer.R;

import app.ui.BaseDialog;

public class ScoreMarkDialog extends BaseDialog {
    public ImageView failMark;
    public ImageView correctMark;
    public TextView descText;
    public ScaleRate rateBar;
    public static final int DEFAULT_MARK = 0;
    /**
     * Starts at DEFAULT_MARK, which is 0, and scored starts false; nothing in this class changes
     * either value.
     */
    public int score = DEFAULT_MARK;
    public boolean scored = false;

    public ScoreMarkDialog(Context context) {
        super(context, R.style.Dialog_Moer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_socre_mark;
    }

    @Override
    public void bindView(View view) {
        failMark = view.findViewById(R.id.ivScoreMarkF);
        correctMark = view.findViewById(R.id.ivScoreMarkC);
        descText = view.findViewById(R.id.tvMarkDesc);
        rateBar = view.findViewById(R.id.tvMarkRateBar);
        // Only outside touches are blocked; this setting does not stop the back key from
        // cancelling the dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initViews() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow == null) return;
        // A transparent window background leaves the visible shape entirely to the layout.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager windowManager = dialogWindow.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface ScoreMarkListener {

    }
}
