/*
 * Full-screen dialog hosting the read-aloud SpeakerLayout, which calls back through the
 * SpeakerListener interface. onCreate makes the window draw behind a transparent status bar and
 * registers the dialog as its own dismiss listener, so every dismissal destroys the shared native
 * ad and restores the saved text drawable index. Back either shows an exit prompt or closes child
 * dialogs, stores the reading position and finishes a hosting StudyActivity.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evdeto.maoer.custom.ExitPromptCallback;
import com.evdeto.maoer.custom.SpeakerLayout;
import com.evdeto.maoer.epub.PageLayout;
import com.evdeto.maoer.epub.studysetting.SpeakerView;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.view.activity.StudyActivity;
import com.ioquulinstudio.maoer.R;
import com.tradplus.ads.open.nativead.TPNative;

import java.util.Objects;

import app.background.BookRepository;
import app.common.StringUtils;
import app.storage.ImageLoader;
import app.storage.StudyBackTool;
import app.ui.BaseDialog;
import ads.AdManager;

public class SpeakerDialog extends BaseDialog implements SpeakerLayout.SpeakerListener, DialogInterface.OnDismissListener {
    public SpeakerLayout speakerLayout;
    public Activity hostActivity;
    public MoerBook book;

    public SpeakerDialog(@NonNull Context context) {
        // An activity-style theme rather than the app dialog style used by the other dialogs;
        // initViews then stretches the window over the whole screen.
        super(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
    }

    @Override
    public int getLayoutId() {
        // Window features must be requested before any content is set, so the no-title request is
        // made while the layout id is fetched.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.dialog_speaker;
    }

    @Override
    public void bindView(View view) {
        speakerLayout = view.findViewById(R.id.speakerLayout);
        speakerLayout.setSpeakerListener(this);
    }

    @Override
    public void initViews() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        lp.windowAnimations = R.style.DialogPopup_In;
    }

    public void closeSpeaker() {
        // Only a StudyActivity host is finished; with any other host only the dialog closes.
        if (this.hostActivity != null && this.hostActivity instanceof StudyActivity) {
            this.hostActivity.finish();
        }
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        View decor = window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets content draw under the status bar with a stable layout; on API 21 and up the bar
        // itself is made transparent.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Registering itself makes onDismiss run on every path that closes the dialog, including
        // back and closeSpeaker.
        this.setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        final TPNative nativeAd = AdManager.getInstance().nativeAd;
        if (nativeAd != null) {
            nativeAd.onDestroy();
        }
        this.speakerLayout.studyConfig.setTextDrawableIndex(this.speakerLayout.savedDrawableIndex);
    }

    @Override
    public void onBackPressed() {
        boolean doBack;
        // Back goes straight through when the layout is paused or pageChanged is false; otherwise
        // the exit prompt is shown and this call returns without closing anything.
        if (this.speakerLayout.paused || !this.speakerLayout.pageChanged) {
            doBack = true;
        }
        else {
            // Ask before leaving the book while it is still being read aloud
            MoerBook exitBook = this.speakerLayout.speakerModel.book;
            Context context = this.speakerLayout.getContext();
            ExitBookDialog exitDialog = new ExitBookDialog(context);
            String bookName = StringUtils.formatBookName(exitBook.bkName);
            exitDialog.promptTitleView.setText(bookName);
            ImageLoader.load(exitBook.bkImg, exitDialog.bookImageView);
            // What happens on confirm is up to ExitPromptCallback with this layout, not the code
            // below.
            exitDialog.setConfirmListener(new ExitPromptCallback(this.speakerLayout));
            exitDialog.show();
            doBack = false;
        }
        if (!doBack)return;
        if (this.hostActivity != null && this.hostActivity instanceof StudyActivity) {
            this.hostActivity.finish();
        }
        SpeakerLayout layout = this.speakerLayout;
        Objects.requireNonNull(layout);
        // All cleanup sits in one try whose exceptions are ignored, so a failure part way, such as
        // a null speakerView, still reaches super.onBackPressed.
        try {
            Dialog popupDialog = layout.popupDialog;
            // Each child dialog is dismissed only when it exists and is showing.
            if (popupDialog != null && popupDialog.isShowing()) {
                layout.popupDialog.dismiss();
            }
            SpeakerView speakerView = layout.speakerView;
            Dialog speedDialog = speakerView.speedDialog;
            if (speedDialog != null && speedDialog.isShowing()) {
                speakerView.speedDialog.dismiss();
            }
            Dialog timerDialog = speakerView.timerDialog;
            if (timerDialog != null && timerDialog.isShowing()) {
                speakerView.timerDialog.dismiss();
            }
            Dialog speakerListDialog = speakerView.musicDialog;
            if (speakerListDialog != null && speakerListDialog.isShowing()) {
                speakerView.musicDialog.dismiss();
            }
            if (layout.speakerModel != null) {
                MoerBook currentBook = layout.speakerModel.book;
                // Remember the reading position of a stored book
                if (currentBook != null && BookRepository.hasBook(currentBook._id)) {
                    PageLayout pageLayout = layout.reader;
                    if (pageLayout != null) {
                        // The reader's current index becomes the book's currChar and is written
                        // both through StudyBackTool and by saving the whole book under its id.
                        int currChar = currentBook.currChar = pageLayout.currentIndex;
                        StudyBackTool.saveCurrChar(currentBook._id, currChar);
                        BookRepository.saveBook(currentBook);
                    }
                }
            }
        } catch (Exception ignored) {}
        // When the dialog is cancelable, Dialog cancels and dismisses itself here, which in turn
        // runs onDismiss.
        super.onBackPressed();
    }
}
