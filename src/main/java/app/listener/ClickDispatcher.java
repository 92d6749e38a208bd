/*
 * Routes clicks from many study screens, dialogs, activities and fragments through one
 * View.OnClickListener. Each constructor records its argument in target and a fixed number in
 * kind. onClick switches on kind, casts target back to that type and runs its action. The actions
 * fall into four groups: dismissing a dialog, hiding study-screen controls or overlays, showing a
 * loading layout and asking a presenter to reload, and opening a store page. Because kind and
 * target are set together and never change, each cast matches the object that was passed in.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evdeto.maoer.custom.localviews.HomeSpeakerView;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.epub.studysetting.StudyAuto;
import com.evdeto.maoer.epub.studysetting.StudyGuide;
import com.evdeto.maoer.epub.studysetting.StudyInter;
import com.evdeto.maoer.view.activity.BkCateMasterActivity;
import com.evdeto.maoer.view.activity.CateMasterActivity;
import com.evdeto.maoer.view.activity.MainActivity;
import com.evdeto.maoer.view.activity.StudyActivity;
import com.evdeto.maoer.view.activity.TotalActivity;
import com.evdeto.maoer.view.fragment.ClassBkFragment;
import com.evdeto.maoer.view.fragment.MasterBksFragment;
import com.evdeto.maoer.view.fragment.MasterTagFragment;
import com.evdeto.maoer.view.fragment.SubscribeFragment;

import app.storage.JsonAssetLoader;
import app.storage.PrefsManager;

import app.ui.dialog.ContentDialog;
import app.ui.dialog.NativeFontDialog;
import app.ui.dialog.NewVersionDialog;
import app.ui.dialog.ScoreMarkDialog;
import app.ui.dialog.SpeakerChapterDialog;
import app.ui.dialog.SpeakerListDialog;
import app.ui.dialog.SpeedDialog;
import app.ui.dialog.TimerDialog;

import callbacks.StudyAnimationListener;
import callbacks.StudyCallbacks;
import callbacks.TopInListener;

import ads.AdManager;

import java.util.Objects;

import contract.CateMasterPresenter;
import contract.ClassBkPresenter;
import contract.IMasterBkPresenter;
import contract.SubscribePresenter;
import contract.OtherBooksContract;

/**
 * Shared click listener; {@code kind} selects the action run on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch of onClick; each constructor sets a distinct value from 0 to 21, and the
     * field is final, so it cannot change after construction.
     */
    public final int kind;
    /**
     * The object the action runs on; its runtime type is always the parameter type of the
     * constructor that set kind, which the casts in onClick rely on.
     */
    public final Object target;

    public ClickDispatcher(HomeSpeakerView view) {
        this.kind = 0;
        this.target = view;
    }

    public ClickDispatcher(StudyAuto view) {
        this.kind = 1;
        this.target = view;
    }

    public ClickDispatcher(StudyGuide view) {
        this.kind = 2;
        this.target = view;
    }

    public ClickDispatcher(StudyInter view) {
        this.kind = 3;
        this.target = view;
    }

    public ClickDispatcher(BkCateMasterActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public ClickDispatcher(CateMasterActivity activity) {
        this.kind = 5;
        this.target = activity;
    }

    /**
     * Kinds 6 and 7 both end in hideControls on a StudyActivity; they differ only in which
     * listener type holds that activity.
     */
    public ClickDispatcher(StudyAnimationListener listener) {
        this.kind = 6;
        this.target = listener;
    }

    public ClickDispatcher(TopInListener listener) {
        this.kind = 7;
        this.target = listener;
    }

    public ClickDispatcher(TotalActivity activity) {
        this.kind = 8;
        this.target = activity;
    }

    public ClickDispatcher(SpeakerChapterDialog dialog) {
        this.kind = 9;
        this.target = dialog;
    }

    public ClickDispatcher(ContentDialog dialog) {
        this.kind = 10;
        this.target = dialog;
    }

    public ClickDispatcher(NativeFontDialog dialog) {
        this.kind = 11;
        this.target = dialog;
    }

    /**
     * Kind 12 keeps the update listener and opens a store page, while kind 13 keeps the dialog
     * itself and only dismisses it.
     */
    public ClickDispatcher(NewVersionDialog.NewVersionListener listener) {
        this.kind = 12;
        this.target = listener;
    }

    public ClickDispatcher(NewVersionDialog dialog) {
        this.kind = 13;
        this.target = dialog;
    }

    public ClickDispatcher(ScoreMarkDialog dialog) {
        this.kind = 14;
        this.target = dialog;
    }

    public ClickDispatcher(SpeakerListDialog dialog) {
        this.kind = 15;
        this.target = dialog;
    }

    public ClickDispatcher(SpeedDialog dialog) {
        this.kind = 16;
        this.target = dialog;
    }

    public ClickDispatcher(TimerDialog dialog) {
        this.kind = 17;
        this.target = dialog;
    }

    public ClickDispatcher(ClassBkFragment fragment) {
        this.kind = 18;
        this.target = fragment;
    }

    public ClickDispatcher(MasterBksFragment fragment) {
        this.kind = 19;
        this.target = fragment;
    }

    public ClickDispatcher(MasterTagFragment fragment) {
        this.kind = 20;
        this.target = fragment;
    }

    public ClickDispatcher(SubscribeFragment fragment) {
        this.kind = 21;
        this.target = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Each case casts target back to its constructor's parameter type; a mismatch would throw
        // ClassCastException, which the fixed pairing of kind and target rules out.
        switch (kind) {
            case 0: {
                HomeSpeakerView homeSpeaker = (HomeSpeakerView) target;
                Objects.requireNonNull(homeSpeaker);
                break;
            }
            case 1: {
                StudyAuto studyAuto = (StudyAuto) target;
                // Requires the StudyAuto listener to be the StudyActivity itself; any other
                // listener type would fail this cast.
                StudyActivity activity = (StudyActivity) studyAuto.listener;
                Objects.requireNonNull(activity);
                // The flag is static, so clearing it affects every StudyActivity; the animator
                // that drives scrolling is cancelled right after.
                StudyActivity.autoScrolling = false;
                activity.autoScrollAnimator.cancel();
                int screenHeight = JsonAssetLoader.getScreenHeight(activity.getWindowManager());
                // Moves the auto-scroll panel above the top edge: with a 1920 px screen and
                // dpToPx(20) returning 60, translationY becomes -1980, so the panel's top sits 60
                // px past the edge.
                activity.viewStudyAuto.setTranslationY(-screenHeight - JsonAssetLoader.dpToPx(20));
                activity.hideControls();
                break;
            }
            case 2: {
                StudyGuide studyGuide = (StudyGuide) target;
                StudyGuide.GuideListener listener = studyGuide.listener;
                // With a null listener there is no activity to reach, so the click does nothing.
                if (listener != null) {
                    StudyCallbacks callbacks = (StudyCallbacks) listener;
                    // Hides the guide through the activity held by StudyCallbacks, so the view
                    // that is hidden is the one the activity's studyGuide field points at.
                    callbacks.activity.studyGuide.setVisibility(View.GONE);
                }
                break;
            }
            case 3: {
                StudyInter studyInter = (StudyInter) target;
                StudyInter.UnlockListener listener = studyInter.listener;
                if (listener != null) {
                    StudyActivity activity = (StudyActivity) listener;
                    // Asks AdManager to show its main interstitial over this activity, then hides
                    // the unlock overlay in the same click.
                    AdManager.getInstance().showMainInterstitial(activity, "");
                    activity.studyInter.setVisibility(View.GONE);
                }
                break;
            }
            case 4: {
                BkCateMasterActivity activity = (BkCateMasterActivity) target;
                // Only switches the loading layout in; unlike kinds 5 and 8, no presenter reload
                // is requested here.
                activity.loadingView.showLayout(activity.loadingView.loadingLayoutId);
                break;
            }
            case 5: {
                CateMasterActivity activity = (CateMasterActivity) target;
                // Shows the loading layout first, then asks the presenter to reload categories for
                // the activity's current sex value.
                activity.loadingView.showLayout(activity.loadingView.loadingLayoutId);
                ((CateMasterPresenter) activity.presenter).loadCategories(activity.sex);
                break;
            }
            case 6: {
                StudyAnimationListener animationListener = (StudyAnimationListener) target;
                StudyActivity activity = animationListener.activity;
                activity.hideControls();
                break;
            }
            case 7: {
                TopInListener topInListener = (TopInListener) target;
                StudyActivity activity = topInListener.activity;
                activity.hideControls();
                break;
            }
            case 8: {
                TotalActivity activity = (TotalActivity) target;
                // Same order as kind 5, with the activity's type and sex passed to loadOtherBooks.
                activity.loadingView.showLayout(activity.loadingView.loadingLayoutId);
                ((OtherBooksContract) activity.presenter).loadOtherBooks(activity.type, activity.sex);
                break;
            }
            case 9: {
                SpeakerChapterDialog dialog = (SpeakerChapterDialog) target;
                // Kinds 9, 10, 11, 13, 14, 15, 16 and 17 do nothing but dismiss their dialog.
                dialog.dismiss();
                break;
            }
            case 10: {
                ContentDialog dialog = (ContentDialog) target;
                dialog.dismiss();
                break;
            }
            case 11: {
                NativeFontDialog dialog = (NativeFontDialog) target;
                dialog.dismiss();
                break;
            }
            case 12: {
                NewVersionDialog.NewVersionListener newVersionListener = (NewVersionDialog.NewVersionListener) target;
                // The update listener must be MainActivity, which then serves as the Context for
                // startActivity.
                MainActivity mainActivity = (MainActivity) newVersionListener;
                Objects.requireNonNull(mainActivity);
                try {
                    // The package to open comes from the stored REMOTE_PKG_NAME preference, with a
                    // built-in fallback when no value is saved.
                    String pkgName = PrefsManager.getInstance().preferences.getString("REMOTE_PKG_NAME", "com.example.bookapp");
                    Uri uri = Uri.parse("market://details?id=" + pkgName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // FLAG_ACTIVITY_NEW_TASK starts the store screen in its own task; any
                    // exception, such as no app handling the market scheme, is caught and the
                    // click ends there.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }
            case 13: {
                NewVersionDialog dialog = (NewVersionDialog) target;
                dialog.dismiss();
                break;
            }
            case 14: {
                ScoreMarkDialog dialog = (ScoreMarkDialog) target;
                dialog.dismiss();
                break;
            }
            case 15: {
                SpeakerListDialog dialog = (SpeakerListDialog) target;
                dialog.dismiss();
                break;
            }
            case 16: {
                SpeedDialog dialog = (SpeedDialog) target;
                dialog.dismiss();
                break;
            }
            case 17: {
                TimerDialog dialog = (TimerDialog) target;
                dialog.dismiss();
                break;
            }
            case 18: {
                ClassBkFragment fragment = (ClassBkFragment) target;
                // The loading layout goes up before the reset and request, so it shows while the
                // first page is fetched.
                fragment.viewLoading.showLayout(fragment.viewLoading.loadingLayoutId);
                // Pagination restarts: the offset is reset to 0 and the first page is requested.
                // ascending maps to 0, otherwise 1.
                fragment.page = 0;
                ((ClassBkPresenter) fragment.presenter).loadBooks(fragment.ascending ? 0 : 1, fragment.sortType,
                        fragment.category, fragment.tag, 0, fragment.pageSize, false);
                break;
            }
            case 19: {
                MasterBksFragment fragment = (MasterBksFragment) target;
                // loadedCount is reset before loadAll runs, so the count starts again from zero
                // rather than carrying over from earlier loads.
                fragment.loadedCount = 0;
                fragment.loadingView.showLayout(fragment.loadingView.loadingLayoutId);
                fragment.loadAll();
                break;
            }
            case 20: {
                MasterTagFragment fragment = (MasterTagFragment) target;
                fragment.viewLoading.showLayout(fragment.viewLoading.loadingLayoutId);
                // Pagination restarts at offset 0. sexFlag maps to 0, otherwise 1, as in initData.
                fragment.page = 0;
                ((IMasterBkPresenter) fragment.presenter).loadBooks(fragment.sexFlag ? 0 : 1,
                        fragment.sortType, fragment.tag, 0, fragment.pageSize, false);
                break;
            }
            // Only kind 21 reaches this branch, since the constructors set no other value outside
            // 0 to 20.
            default: {
                SubscribeFragment fragment = (SubscribeFragment) target;
                // Shows the loading layout, then asks SubscribePresenter to reload the bookshelf,
                // passing no values from the fragment.
                fragment.loadingView.showLayout(fragment.loadingView.loadingLayoutId);
                ((SubscribePresenter) fragment.presenter).loadBookshelf();
                break;
            }
        }
    }
}
