/*
 * Shows a bottom dialog that lists fonts in a two-column grid with a close icon. fontList is
 * created in bindView, while fontAdapter and listener are public and not assigned here.
 * FontDownloadListener reads fontAdapter to redraw progress and select the finished font, and
 * reads listener to reach the reading screen. onCreate prepares the window before the base
 * dialog's own creation runs.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.maoer.recyclerui.adapter.FontNativerAdapter;
import com.ioquulinstudio.maoer.R;

import app.listener.ClickDispatcher;
import app.ui.BaseDialog;
import callback.FontListener;

public class NativeFontDialog extends BaseDialog implements FontListener{
    /**
     * Always 0; set once in the static block below.
     */
    public static final int defaultPosition;
    public RecyclerView fontList;
    public NativeFontListener listener;
    public FontNativerAdapter fontAdapter;

    static {
        defaultPosition = 0;
    }

    public NativeFontDialog(Context context) {
        super(context, R.style.Dialog_Moer);
    }

    @Override
    public void bindView(View view) {
        this.fontList = view.findViewById(R.id.fontList);
        ((RecyclerView) this.fontList).setLayoutManager(new GridLayoutManager(getContext(), 2));
        TextView titleView = view.findViewById(R.id.tvFontTitle);
        ImageView closeView = view.findViewById(R.id.ivColse);
        // The close icon's click goes through a ClickDispatcher built on this dialog.
        closeView.setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_nativefont_list;
    }

    @Override
    public void initViews() {
        Window window = getWindow();
        if (window != null) {
        window.setGravity(Gravity.BOTTOM);
        window.getAttributes().windowAnimations = R.style.DialogPopup_In;
        // Pins the dialog to the bottom at full width and content height, with the music-style
        // background and the slide-in animation.
        window.setBackgroundDrawableResource(R.drawable.back_dialog_music);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
    @Override
    public void onCreate(Bundle bundle) {
        Window window = getWindow();
        // Hides the status bar while the dialog shows.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Makes the window background transparent and the dialog fully opaque, with no dimming of
        // the screen behind it.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        // The window flags and attributes are set first, so they are in place before BaseDialog's
        // onCreate runs.
        super.onCreate(bundle);
    }

    /**
     * Has no methods; it only types the listener field.
     */
    public interface NativeFontListener {
    }
}
