/*
 * Shows a fixed-width dialog with a close icon and a go-to text view. The dialog stays open when
 * the user touches outside it. Both views are exposed as public fields, and no click handlers are
 * set on them here.
 */
package app.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ioquulinstudio.maoer.R;

import app.storage.JsonAssetLoader;
import app.ui.BaseDialog;

public class NewVersionDialog extends BaseDialog {

    public ImageView closeView;
    /**
     * Always 0; set once in the static block below.
     */
    public static final int defaultPosition;
    public TextView goToView;

    static {
        defaultPosition = 0;
    }

    public NewVersionDialog(Context context) {
        super(context, R.style.Dialog_Moer);
    }

    @Override
    public void bindView(View view) {
        this.closeView = view.findViewById(R.id.ivNewClose);
        this.goToView = view.findViewById(R.id.tvGoTo);
        // Touching outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new;
    }

    @Override
    public void initViews() {
        Window window = getWindow();
        if (window != null) {
            WindowManager windowManager = window.getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();

            display.getMetrics(displayMetrics);
            // Width is 280 dp converted to pixels; -2 is WindowManager.LayoutParams.WRAP_CONTENT,
            // so the height fits the content.
            window.setLayout(JsonAssetLoader.dpToPx(280), -2);
        }
    }

    /**
     * Has no methods.
     */
    public interface NewVersionListener {
    }
}
