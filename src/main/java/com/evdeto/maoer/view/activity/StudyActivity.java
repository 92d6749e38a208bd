/*
 * Runs the book reader screen. The launch intent carries only a cache key, and the presenter reads
 * it; once showChapters gets chapters, it builds the page loader on the content view. Each page
 * turn reported to onPageChanged saves progress, counts toward the reward threshold and restarts
 * the auto-scroll overlay, while onChapterSelected decides when to post the unlock or fallback
 * runnables. toggleMenu pauses the auto-scroll animator and records its offset, and hideControls
 * resumes from that offset. The lifecycle methods track daily reading time, a time and battery
 * receiver, the banner ad and EventBus registration.
 */
package com.evdeto.maoer.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.barhelper.ImmersiveMode;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.epub.ContentPage;
import com.evdeto.maoer.epub.NetPageLoader;
import com.evdeto.maoer.epub.TxtChapter;
import com.evdeto.maoer.epub.PageLayout;
import com.evdeto.maoer.epub.epubanim.AnimaInterface;
import com.evdeto.maoer.epub.epubanim.ScrollPageAnim;
import com.evdeto.maoer.epub.epubdata.BackData;
import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.epub.studysetting.StudyAuto;
import com.evdeto.maoer.epub.studysetting.StudyFont;
import com.evdeto.maoer.epub.studysetting.StudyGuide;
import com.evdeto.maoer.epub.studysetting.StudyInter;
import com.evdeto.maoer.epub.studysetting.StudyMenu;
import com.evdeto.maoer.epub.studysetting.StudySetting;
import com.evdeto.maoer.epub.studysetting.StudyUnlcok;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.services.SpeakerService;
import com.ioquulinstudio.maoer.R;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.reward.TPReward;

import immersive.ScreenInsets;

import app.storage.AdTiming;
import app.storage.BgmPlayer;
import app.storage.ImageLoader;
import app.storage.PopupPositioner;
import app.storage.PrefsManager;
import app.storage.JsonAssetLoader;
import app.storage.UiHandler;

import adtask.AdClickTask;

import ads.AdManager;

import download.task.DownloadAction;

import app.background.BookRepository;
import app.background.BookTask;
import app.background.SpeakerManager;

import app.ui.agent.AgentDialogHolder;

import callbacks.BottomOutListener;
import callbacks.CacheAllAction;
import callbacks.PageTouchListener;
import callbacks.StudyAnimationListener;
import callbacks.StudyCallbacks;
import callbacks.StudyPopupClickListener;
import callbacks.StudyRunnable;
import callbacks.TopInListener;
import callbacks.TopOutListener;

import app.ui.dialog.ExitBookDialog;
import app.ui.dialog.PromptDialog;
import app.ui.dialog.StudyChapterDialog;
import app.ui.dialog.SpeakerDialog;

import events.AdStateEvent;
import events.ReaderClosedEvent;

import progress.ProgressRunnable;

import app.view.handlers.NoOpTouchListener;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.storage.DataCache;
import app.common.DateUtils;
import app.storage.StudyBackTool;

import mvp.BasePresenter;

import contract.ContextProvider;
import contract.ReaderHost;

import app.book.presenter.ReadBookPresenter;

import app.common.StringUtils;

/**
 * Implements the menu, setting, auto, font, unlock, page and interstitial callbacks itself, so the
 * menu views and both overlays all call back into this one object.
 */
public class StudyActivity extends BaseBarActivity implements ContextProvider, StudyMenu.StudyMenuListener, StudySetting.PaperStyleCallback, StudyAuto.StudyAutoListener,
        StudyFont.FontListener, View.OnClickListener, StudyUnlcok.UnlockListener,
        PageLayout.PageCallback, StudyInter.UnlockListener {


    @BindView(R.id.viewStudyBar)
    public View viewStudyBar;
    @BindView(R.id.viewStudyAuto)
    public View viewStudyAuto;

    @BindView(R.id.viewStudyBack)
    public View viewStudyBack;
    /**
     * Container for the banner ad; loadBannerAd keeps it hidden until a banner reports it has
     * loaded.
     */
    @BindView(R.id.viewBanenr)
    public FrameLayout viewBanenr;

    @BindView(R.id.studySet)
    public RelativeLayout studySet;
    @BindView(R.id.studyMenu)
    public StudyMenu studyMenu;
    @BindView(R.id.toolbarStudy)
    public Toolbar toolbarStudy;
    @BindView(R.id.studyGuide)
    public StudyGuide studyGuide;  // 阅读引导
    @BindView(R.id.layoutRead)
    public ContentPage contentPage;

    @BindView(R.id.studyUnlcok) public StudyUnlcok studyUnlcok;            // 阅读解锁
    @BindView(R.id.studyInter) public StudyInter studyInter;               // 插屏
    @BindView(R.id.loadingView) public ViewLoading loadingView;             // 加载

    @BindView(R.id.bgRead) public View bgRead;                                               // 阅读背景

    @BindView(R.id.viewSeeMore)
    public View viewSeeMore;

    @BindView(R.id.ivSubscribe) public ImageView ivSubscribe;
    @BindView(R.id.tvSubscribe) public TextView tvSubscribe;

    /**
     * Static, so it is shared by every instance; onCreate sets it to false and startAutoScroll
     * sets it to true.
     */
    public static boolean autoScrolling;
    public TPBanner bannerAd;
    /**
     * Null until showChapters creates it and again after onDestroy clears it, which is why most
     * callers check it first.
     */
    public PageLayout pageLoader;

    /**
     * onPageChanged compares against this to spot a report for page 0 of the chapter it already
     * holds.
     */
    public int currentCharIndex;                           // Activity 的当前位置

    public Animation topInAnim, topOutAnim;
    public Animation bottomInAnim, bottomOutAnim;
    /**
     * translationY of the auto-scroll overlay at the moment toggleMenu paused the animator;
     * hideControls restarts the scroll from here.
     */
    public float scrollOffset;
    public StudyChapterDialog speakerChapterDialog;
    public TimeReceiver timeReceiver;                // 时间和电量广播
    /**
     * Created fresh by each startAutoScroll call; its end listener turns to the next page.
     */
    public ObjectAnimator autoScrollAnimator;


    public StudyConfig config = StudyConfig.getInstance();
    /**
     * onNewIntent clears it, so the first page change after a new book is not counted; any page
     * change other than the same-page case sets it again.
     */
    public boolean countingEnabled = true;
    /**
     * Turns counted toward rewardThreshold, checked in both onPageChanged and onChapterSelected;
     * onNewIntent resets it to 0.
     */
    public int pageTurnsSinceReward;
    public int turnCount;
    // =================================== 奖励

    // 是否订阅
    public boolean subscribed = false;
    /**
     * Changed by rewarded from AdStateEvent states: 0 resets it, any other state adds one, and at
     * 2 or more a non-1 state shows the unlock failure text.
     */
    public int rewardCount;
    // =================================== 解锁
    // 是否修改过阅读记录（用于应对阅读返回按钮）
    public boolean hasChanged = false;


    /**
     * Chapter passed to the previous onChapterSelected call, so the ad check fires only when the
     * chapter actually changes.
     */
    public int lastChapterIndex;
    /**
     * onCreate overwrites this from the MAOER_REWARD_LENGHT preference; a value of zero or less
     * switches off both the preload and the chapter ad check.
     */
    public int rewardThreshold = 35;
    /**
     * Read from MAOER_UNLCOK_SWITCH (default true); it picks between StudyRunnable mode 3, which
     * also needs a ready reward ad, and mode 4 in onChapterSelected.
     */
    public boolean unlockSwitchOn;
    /**
     * Set in onResume; onPause adds the time since then to the day's reading total.
     */
    public long readStartTime;

    /**
     * Stores the book in the shared DataCache under a fresh key and passes only that key in the
     * intent extra OTHER_OF_BOOK, so the book object itself never goes into the intent.
     */
    public static void launch(Context context, MoerBook bookContent) {
        Intent intent = new Intent(context, StudyActivity.class);
        // The key is the prefix plus the current millisecond, so two launches within the same
        // millisecond share a key and the later book replaces the earlier one.
        String key = "KEY_OF_BOOK" + String.valueOf(System.currentTimeMillis());
        intent.putExtra("OTHER_OF_BOOK", key);
        Objects.requireNonNull(DataCache.getInstance());
        DataCache.getInstance().cache.put(key, bookContent);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_study;
    }

    /**
     * Stores the flag, then updates the UI through runOnUiThread with StudyRunnable mode 1; that
     * runs at once on the UI thread and is posted to it from any other thread.
     */
    @Override
    public void setSubscribed( boolean isSubs) {
        subscribed = isSubs;
        runOnUiThread(new StudyRunnable(this,1));
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return new ReadBookPresenter();
    }


    /**
     * The text color, label and icon all switch together on subscribed.
     */
    public final void updateSubscribeButton() {
        tvSubscribe.setTextColor(getResources().getColor(subscribed ? R.color.study_color_505155 : R.color.study_color_7C7D82));
        tvSubscribe.setText(subscribed ? R.string.book_subscribe_cancel : R.string.book_subscribe);
        ivSubscribe.setImageResource(subscribed ? R.mipmap.icon_sub_finish : R.mipmap.icon_sub_before);
    }

    @Override
    public void initView() {
    }

    /**
     * Prepares display mode and loading state, has the presenter read the launch intent, wires the
     * menu listeners and applies the saved brightness and paper background.
     */
    @Override
    public void initData() {
        loadingView.clickListener = this;


        // 竖屏时允许内容延伸到刘海区域
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && (config.getToLh()) && (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
            //延伸显示区域到耳屏区
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        toolbarStudy.setVisibility(View.VISIBLE);
        // The loading layout stays up until showChapters switches to content or the empty layout.
        loadingView.showLayout(loadingView.loadingLayoutId);


        ((ReaderHost) presenter).handleIntent(getIntent());
        // This activity fills all five of the menu's listener slots.
        studyMenu.setStudyListener(this,this, this,this, this);

        StudySetting settingView = studyMenu.settingView;
        // Saved brightness is applied only when brightness does not follow the system setting.
        if (!settingView.config.getLightFollowSys()) {
            //设置当前Activity的亮度
            settingView.setSystemBrightness(settingView.config.getLight());
        }

        if (!settingView.config.getLightFollowSys()) {
            //设置当前Activity的亮度
            settingView.setBrightness(settingView.config.getLight());
        }

        int index = config.getTextDrawableIndex();
        BackData paperBgs = config.getPaperBgs(index, this);
        contentPage.setBackground(config.getTextBackground(this, paperBgs.isACover, paperBgs.resBg));
        // A cover background is an image drawn on bgRead; otherwise resBg is a color resource
        // painted on bgRead and on both overlay panels, with the overlay text taking the
        // configured text color.
        if (paperBgs.isACover) {
            bgRead.setBackgroundResource(paperBgs.resBg);
        } else {
            int color = getResources().getColor(paperBgs.resBg);
            int textColor = config.getTextColor();
            studyUnlcok.unlockLayout.setBackgroundColor(color);
            studyUnlcok.unlockContentText.setTextColor(textColor);
            studyUnlcok.unlockContentText.setTextColor(textColor);

            int interColor = getResources().getColor(paperBgs.resBg);
            int interTextColor = config.getTextColor();
            studyInter.unlockLayout.setBackgroundColor(interColor);
            studyInter.unlockContentView.setTextColor(interTextColor);
            studyInter.unlockContentView.setTextColor(interTextColor);
            bgRead.setBackgroundColor(getResources().getColor(paperBgs.resBg));
        }

        // Both overlays report back to this activity, which is why it implements the two
        // UnlockListener interfaces.
        studyUnlcok.setUnlockListener(this);
        // 设置插屏回调
        studyInter.setUnlockListener(this);
    }

    /**
     * Chooses status and navigation bar visibility and icon darkness from the menu state and the
     * reader config, then applies them with barHelper.apply.
     */
    @Override
    public void applyBarColor() {
        super.applyBarColor();
        // When the navigation bar is hidden on a device that has one, repButton is sized to the
        // bar's height.
        if (config.getHideNavigationBar()) {
            barHelper.barState.hideNavigation = true;
            if (new ScreenInsets(this).hasNavigationBar) {
                studyMenu.repButton.getLayoutParams().height = new ScreenInsets(this).navigationBarHeight;
            }
        } else {
            barHelper.barState.hideNavigation = false;
        }
        // While the menu is open, both bars are always shown; status icons go dark with 0.2 alpha
        // except in night mode.
        if (studyMenu.getVisibility() == View.VISIBLE) {
            if (!AdTiming.isNightMode()) {
                barHelper.setStatusBarDark(true,0.2F );
            } else {
                barHelper.setStatusBarDark(false,0.0F );
            }
            barHelper.setMode(ImmersiveMode.VISIBLE_ALL);
            applyNavBarColor(false);
        } else {
            if (config.getDarkStatusIcon()) {
                barHelper.setStatusBarDark(true,0.2F );
            } else {
                barHelper.setStatusBarDark(false,0.0F );
            }
            // With the menu closed, hiding both bars gives INVISIBLE_ALL, hiding only the status
            // bar gives INVISIBLE_STATUS_BAR, hiding only the navigation bar gives
            // INVISIBLE_NAVI_AND_STATUS, and hiding neither gives VISIBLE_ALL.
            if (!config.getHideStatusBar() || !config.getHideNavigationBar()) {
                if (config.getHideStatusBar()) {
                    barHelper.setMode(ImmersiveMode.INVISIBLE_STATUS_BAR);
                    applyNavBarColor(true);
                } else if (config.getHideNavigationBar()) {
                    barHelper.setMode(ImmersiveMode.INVISIBLE_NAVI_AND_STATUS);
                } else {
                    barHelper.setMode(ImmersiveMode.VISIBLE_ALL);
                    applyNavBarColor(true);
                }
            } else {
                barHelper.setMode(ImmersiveMode.INVISIBLE_ALL);
            }
        }
        barHelper.apply();
    }

    /**
     * Sets barState.navBarVisible to the opposite of revert, then colors the navigation bar by the
     * configured mode.
     */
    public final void applyNavBarColor(boolean revert) {
        if (revert) {
            barHelper.barState.navBarVisible = false;
        } else {
            barHelper.barState.navBarVisible = true;
        }
        int colorMode = config.getNavBarColor();
        // An open menu forces mode 0, which leaves the navigation bar colors unchanged.
        if (studyMenu.getVisibility() == View.VISIBLE)
            colorMode = 0;
        // Mode 1 uses the dark study_color_333333 with setNavBarDark false, mode 2 uses white with
        // setNavBarDark true, and mode 3 uses the reading background color with darkness following
        // the status icon setting.
        switch (colorMode) {
            case 0:
                break;
            case 1:
                barHelper.setNavBarDark(false,0.2F);
                barHelper.setNavBarColor(ContextCompat.
                        getColor(barHelper.context, R.color.study_color_333333));
                break;
            case 2:
                barHelper.setNavBarDark(true,0.2F);
                barHelper.setNavBarColor(ContextCompat.
                        getColor(barHelper.context, R.color.white));
                break;
            case 3:
                barHelper.setNavBarDark(config.getDarkStatusIcon(),0.2F);
                barHelper.setNavBarColor(config.getBgColor());
                break;
        }
    }



    @Override
    public void showTitle(String title) {
        toolbarStudy.setTitle(title);
    }

    /**
     * Swaps the loading layout for the error layout and keeps the toolbar visible, so the back
     * button can still be reached.
     */
    @Override
    public void showNoChapters() {
        loadingView.showLayout(loadingView.errorLayoutId);
        toolbarStudy.setVisibility(View.VISIBLE);
    }


    /** 点击事件 */
    @OnClick({R.id.ivBack, R.id.ivBackRoot, R.id.addSubscribe, R.id.downloadChapters, R.id.viewSeeMore})
    public void click( View v) {
        // Subscribing runs only while not yet subscribed; both back icons lead to handleBack.
        switch (v.getId()) {
            case R.id.addSubscribe: {
                if (!this.subscribed){
                    ((ReaderHost) presenter).executeCallback(new StudyCallbacks(StudyActivity.this, 0));
                }
                break;
            }
            case R.id.ivBack:
            case R.id.ivBackRoot:
                handleBack();
                break;
            case R.id.downloadChapters:
            	// Shows an interstitial and closes the menus, then asks before caching every
            	// chapter from the first up to the last index.
            	AdManager.getInstance().showMainInterstitial(this, "");
                hideControls();

                // Last chapter index: for example, a book with 120 chapters passes 119 to
                // CacheAllAction.
                int end = ((ReaderHost) presenter).getChapterCount() - 1;
                PromptDialog mCacheDialog = new PromptDialog(StudyActivity.this);
                mCacheDialog.showTitle(R.string.cache_chapter_lists);
                mCacheDialog.descText.setText(R.string.dialog_will_cache_all);
                mCacheDialog.setCallback(new CacheAllAction(this, end));
                mCacheDialog.show();
                break;
            case R.id.viewSeeMore:
                // Any failure while building or placing the popup is swallowed, so the tap simply
                // does nothing.
                try {
                    // 弹出窗口
                    showDescPopup(viewSeeMore);
                } catch (Exception ignore) {
                }

                break;
        }
    }

    /**
     * The bar's maximum is one less than progress, floored at 0: progress 12 gives max 11, and 0
     * or 1 gives max 0. The bar's position is the current chapter index.
     */
    @Override
    public void updateProgress( int progress) {
        studyMenu.progressBar.setMax(Math.max(0,progress-1));
        studyMenu.progressBar.setProgress(((ReaderHost) presenter).getBook().getCurrChar());
        // Seeking is allowed only while the loader is neither LOADING nor ERROR.
        if (pageLoader.getStatus() != TxtChapter.Status.LOADING && pageLoader.getStatus() != TxtChapter.Status.ERROR) {
            studyMenu.progressBar.setEnabled(true);
        }else {
            studyMenu.progressBar.setEnabled(false);
        }
    }

    /**
     * Leaves at once when subscribed or when no page has been turned; otherwise the exit dialog
     * shows the book's name and cover first.
     */
    public final void handleBack() {
        if (this.subscribed || !this.hasChanged){
            finish();
        }else{
            MoerBook book = ((ReaderHost) presenter).getBook();

            ExitBookDialog confirmDialog = new ExitBookDialog(this);

            String bookTitle = StringUtils.formatBookName(book.bkName);
            confirmDialog.promptTitleView.setText(bookTitle );
            ImageLoader.load(book.bkImg, confirmDialog.bookImageView);

            // Cancel runs DownloadAction through the presenter; confirm closes the screen without
            // it.
            confirmDialog.setConfirmListener(new FinishAction(){
                @Override
                public void onCancel() {
                    ((ReaderHost) presenter).executeCallback(new DownloadAction(this));
                }
                @Override
                public void onConfirm() {
                    StudyActivity.this.finish();
                }
            });
            confirmDialog.show();
        }
    }


    /**
     * Opens the menu. While auto-scrolling, it pauses the scroll and shows only the auto panel;
     * otherwise it shows the top bar, the bottom layout and the speaker view.
     */
    public final void toggleMenu() {
        // 设置当前页的进度
        int currPage = 0;
        // The progress bar is set to the current chapter index, or 0 when the presenter has no
        // book yet.
        if ((((ReaderHost) presenter).getBook() != null)) {
            currPage = ((ReaderHost) presenter).getBook().getCurrChar();
        }
        studyMenu.progressBar.setProgress(currPage);

        if (autoScrolling) {
            studyMenu.setVisibility(View.VISIBLE);
            if (autoScrolling) {
                if (autoScrollAnimator != null) {
                    // Listeners are removed before the pause, so the cancel that hideControls
                    // later issues does not fire onAnimationEnd and turn a page.
                    autoScrollAnimator.removeAllListeners();
                    autoScrollAnimator.pause();
                    StudyMenu menu = StudyActivity.this.studyMenu;
                    menu.settingView.setVisibility(View.GONE);
                    menu.speakerView.setVisibility(View.GONE);
                    menu.bottomLayout.setVisibility(View.GONE);
                    menu.fontView.setVisibility(View.GONE);
                    menu.autoView.setVisibility(View.VISIBLE);
                    // Records how far the overlay has moved, so hideControls can resume from this
                    // point with the remaining time.
                    scrollOffset = StudyActivity.this.viewStudyAuto.getTranslationY();

                }
            }
            studyMenu.startAnimation(bottomInAnim);
        } else {
            studyMenu.setVisibility(View.VISIBLE);
            studySet.setVisibility(View.VISIBLE);
            viewStudyBar.setVisibility(View.VISIBLE);
            viewStudyBar.startAnimation(topInAnim);
            StudyMenu menu = StudyActivity.this.studyMenu;
            menu.bottomLayout.setVisibility(View.VISIBLE);
            menu.speakerView.setVisibility(View.VISIBLE);
            menu.settingView.setVisibility(View.GONE);
            menu.fontView.setVisibility(View.GONE);
            menu.autoView.setVisibility(View.GONE);
            studyMenu.startAnimation(bottomInAnim);
        }
    }

    public final void loadBannerAd() {
        boolean canBanner = PrefsManager.getInstance().preferences.getBoolean("MAOER_SHOW_READ_BA", true);
        // Controlled by a preference that defaults to showing. Each call destroys and replaces any
        // previous banner, and the container stays hidden until an ad loads.
        if (canBanner && (viewBanenr != null)) {
            String adUnitId = getString(R.string.ad_maoer_paper_banner);
            if (bannerAd != null) {
                bannerAd.onDestroy();
            }
            bannerAd = new TPBanner(this);
            viewBanenr.removeAllViews();
            viewBanenr.addView(bannerAd);
            viewBanenr.setVisibility(View.GONE);
            bannerAd.setAdListener(new BannerAdListener() {
                // A click records the ad time, destroys the banner and posts AdClickTask to the UI
                // handler.
                @Override
                public void onAdClicked( TPAdInfo adInfo) {
                    super.onAdClicked(adInfo);
                    AdManager.getInstance().markAdShownTime();
                    TPBanner ad = bannerAd;
                    if (ad != null) {
                        ad.onDestroy();
                    }
                    AdClickTask writer = new AdClickTask(StudyActivity.this);
                    UiHandler.handler.post(writer);

                }

                @Override
                public void onAdImpression( TPAdInfo adInfo) {
                    super.onAdImpression(adInfo);
                }

                @Override
                public void onAdLoadFailed( TPAdError adError) {
                    super.onAdLoadFailed(adError);
                    if (adError != null) {
                        adError.getErrorMsg();
                    }
                }

                // The container becomes visible only here, so a failed load leaves no empty space.
                @Override
                public void onAdLoaded( TPAdInfo adInfo) {
                    super.onAdLoaded(adInfo);
                    bannerAd.setVisibility(View.VISIBLE);
                    viewBanenr.setVisibility(View.VISIBLE);
                }
            });
            bannerAd.loadAd(adUnitId);
        }
    }

    /**
     * Registers for EventBus before anything else, because rewarded must receive ad states, and
     * clears the static auto-scroll flag left by any earlier reader.
     */
    @Override
    public void onCreate( Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        config.initTextDrawableIndex();
        autoScrolling = false;
        super.onCreate(savedInstanceState);
        // When the stored day is not today, the day's reading time restarts at 0 under today's
        // date.
        if (!AdTiming.isToday()) {
            AdTiming.setDayReadTime(0L);
            AdTiming.setDayDate(DateUtils.getToday());
        }
        BgmPlayer.getInstance().init();
        // Tells any running speaker service to quit and resets the speaker's progress offset, so a
        // new reading session does not continue old speech.
        SpeakerService.sendQuit(this);
        SpeakerManager.progressOffset = 0;
        SpeakerService.startResetTime(this);
        loadBannerAd();

        // The reward values are read after loadBannerAd and override the field defaults of 35 and
        // true.
        rewardThreshold = PrefsManager.getInstance().preferences.getInt("MAOER_REWARD_LENGHT", 35);
        unlockSwitchOn = PrefsManager.getInstance().preferences.getBoolean("MAOER_UNLCOK_SWITCH", true);

    }




    /**
     * Applies a newly picked paper background the same way initData does, then refreshes the bars
     * and redraws pages with the new look.
     */
    @Override
    // 刷新背景
    public void onBackSelected( int index, BackData backSelected) {
        config.initTextDrawableIndex();
        if (backSelected.isACover) {
            bgRead.setBackgroundResource(backSelected.resBg);
        } else {
            int color = getResources().getColor(backSelected.resBg);
            int textColor = config.getTextColor();
            studyUnlcok.unlockLayout.setBackgroundColor(color);
            studyUnlcok.unlockContentText.setTextColor(textColor);
            studyUnlcok.unlockContentText.setTextColor(textColor);

            int interColor = getResources().getColor(backSelected.resBg);
            int interTextColor = config.getTextColor();
            studyInter.unlockLayout.setBackgroundColor(interColor);
            studyInter.unlockContentView.setTextColor(interTextColor);
            studyInter.unlockContentView.setTextColor(interTextColor);
            bgRead.setBackgroundColor(getResources().getColor(backSelected.resBg));
        }

        contentPage.setBackground(config.getTextBackground(this,backSelected.isACover, backSelected.resBg));
        // 刷新标题栏和底部菜单栏
        applyBarColor();

        // 刷新章节
        if (pageLoader != null) {
            pageLoader.refreshPages();
        }

    }


    /**
     * Reads the page mode from the config, applies it to both the loader and the content view, and
     * lays out again at the current size.
     */
    @Override
    public void onSettingsChanged() {
        if (pageLoader != null) {
            AnimaInterface.Mode pageMode = AnimaInterface.Mode.getPageMode(config.getPageMode());
            // 改变翻页动画
            pageLoader.pageMode = pageMode;
            pageLoader.contentPage.setPageMode(pageMode, pageLoader.viewWidth, pageLoader.viewHeight);

            pageLoader.updateLayout(pageLoader.viewWidth, pageLoader.viewHeight);
        }
    }

    /**
     * A null book is ignored; otherwise the loader, if one exists, takes the new book.
     */
    @Override
    public void showBook( MoerBook bk) {
        if (null == bk) return;

        if (pageLoader != null) {
            pageLoader.book = bk;
        }
    }

    /**
     * Starts the reading timer and registers the time and battery receiver once; it stays
     * registered until onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        readStartTime = System.currentTimeMillis();

        if (timeReceiver == null) {
            timeReceiver = new TimeReceiver();
            IntentFilter timeFilter = new IntentFilter();
            timeFilter.addAction(Intent.ACTION_TIME_TICK);
            timeFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            timeFilter.addAction(Settings.Panel.ACTION_VOLUME);
            registerReceiver(timeReceiver, timeFilter);
        }
        if (pageLoader != null) {
            // Refreshes the battery level at once; when updateBattery returns false, the time is
            // refreshed instead.
            if (!pageLoader.updateBattery(StringUtils.getBatteryLevel(this))) {
                pageLoader.updateTime();
            }
        }

    }

    /**
     * Adds this session to the stored day total: a stored 120000 ms plus a 30000 ms session saves
     * 150000 ms.
     */
    @Override
    public void onPause() {
        super.onPause();
        long now = System.currentTimeMillis();
        long duration = now - readStartTime;
        AdTiming.setDayReadTime(PrefsManager.getInstance().preferences.getLong("TIME_DAY_NOW_READ", 0L) + duration);
    }

    public void networkError(String msg) {
    }


    // 翻页触发的事件
    @Override
    public void onPageChanged( int chapterIndex, int pageIndex, boolean loadNeighbors, List<String> pageContent, int size) {
        // Page 0 of the chapter already held counts as the same page, so a re-report of that
        // chapter start is not counted as a turn.
        boolean isSamePage = chapterIndex == this.currentCharIndex && pageIndex == 0;

        // Counting also marks the book as changed, which makes handleBack show the exit dialog.
        if (countingEnabled && !isSamePage) {
            turnCount++;
            pageTurnsSinceReward++;
            hasChanged = true;
        }

        // Each real page change re-arms counting and, while auto-scrolling, moves the overlay back
        // above the screen.
        if (!isSamePage) {
            if (autoScrolling) {
                int height = JsonAssetLoader.getScreenHeight(getWindowManager());
                // Resets the auto-scroll overlay to a screen height plus 20 dp above the top for
                // the new page. The animator is restarted only while the auto menu is hidden. Its
                // listeners go first, as cancel() fires onAnimationEnd, which would turn a page.
                viewStudyAuto.setTranslationY(-height - JsonAssetLoader.dpToPx(20));
                if (autoScrollAnimator != null && !studyMenu.isAutoShowing()) {
                    autoScrollAnimator.removeAllListeners();
                    autoScrollAnimator.cancel();
                    autoScrollAnimator = null;
                    startAutoScroll(1f, StudyConfig.getInstance().getAutoScrollSpeed());
                }
            }
            countingEnabled = true;
        }

        // 是否到倒数第三页
        boolean isLastPages = (pageIndex == size - 3);

        // 翻页数接近阈值且在倒数第三页时预加载激励广告
        if (rewardThreshold > 0
                && !SpeakerManager.started
                && countingEnabled
                && pageTurnsSinceReward >= rewardThreshold - 2
                && isLastPages
                && unlockSwitchOn) {
            // Preloads the reward ad two turns before the threshold, on the third-last page: with
            // a threshold of 35 and a 10-page chapter, that is at 33 or more turns on page index
            // 7. Nothing is preloaded while the speaker is running.
            AdManager.getInstance().loadRewardAd(this);
        }

        // The chapter index and page are written to the presenter's book before saving, so the
        // saved progress matches this report.
        currentCharIndex = chapterIndex;
        ((ReaderHost) presenter).getBook().setCurrChar(chapterIndex);
        ((ReaderHost) presenter).getBook().setCurrPage(pageIndex);
        studyMenu.progressBar.post(new ProgressRunnable(StudyActivity.this, chapterIndex));

        // 存储书籍进度
        MoerBook book = ((ReaderHost) presenter).getBook();
        if (book != null) {
            int index = book.currChar;
            // Progress is saved and the book marked as read only for books already in the
            // repository, with BookTask mode 3 running in the background.
            if (BookRepository.hasBook(book._id)) {
                StudyBackTool.saveCurrChar(book._id, index);
                book.readed = true;
                UiHandler.runInBackground(new BookTask(book, 3));
            }
            studyMenu.showCurrentChar(book.getCurrChaName());
        }
        ((ReaderHost) presenter).clearCache();
    }

    /**
     * Runs on the main thread for each ad state event. State 0 resets the count and hides the
     * unlock panel, state 1 adds one, and any other state adds one and shows the failure text once
     * the count reaches 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rewarded( AdStateEvent event) {
        int state = event.state;
        if (state == 0) {
            rewardCount = 0;
            studyUnlcok.setVisibility(View.GONE);
        } else if (state == 1){
            rewardCount++;
        }else {
            rewardCount++;
            if (this.rewardCount >= 2) {
                studyUnlcok.unlockFailedText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ignores positions outside the chapter list and calls with no book. It then sets the previous
     * and next buttons, prepares the chapter and may post an ad runnable.
     */
    @Override
    public void onChapterSelected( int position) {
        if (((ReaderHost) presenter).getChapters().isEmpty()) {
            return;
        }
        if (position >= ((ReaderHost) presenter).getChapters().size()) {
            return;
        }
        MoerBook article = ((ReaderHost) presenter).getBook();
        if (article == null) {
            return;
        }
        // Buttons follow realSize: with 5 chapters, position 0 disables previous, 4 disables next,
        // positions in between enable both, and a single-chapter book disables both.
        int size = article.realSize;
        if (size == 1) {
            studyMenu.preText.setEnabled(false);
            studyMenu.nextText.setEnabled(false);
        } else {
            if (position == 0) {
                studyMenu.preText.setEnabled(false);
                studyMenu.nextText.setEnabled(true);
            } else if (position == size - 1) {
                studyMenu.preText.setEnabled(true);
                studyMenu.nextText.setEnabled(false);
            } else {
                studyMenu.preText.setEnabled(true);
                studyMenu.nextText.setEnabled(true);
            }
        }
        pageLoader.prepareChapter();

        // 弹出广告
        if (unlockSwitchOn) {
            // ================== 启用解锁 ===================
            AdManager ad = AdManager.getInstance();
            TPReward rewardVideoAd = ad.rewardAd;
            boolean isAdLoad = false;
            if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                isAdLoad = true;
            }
            // Mode 3 is posted only when a reward ad is ready, the chapter really changed, the
            // speaker is off and the turn count has reached the threshold.
            if (isAdLoad && lastChapterIndex != position) {
                if (rewardThreshold > 0 && !SpeakerManager.started && countingEnabled) {
                    if (pageTurnsSinceReward >= rewardThreshold) {
                        StudyRunnable pt = new StudyRunnable(StudyActivity.this,3);
                        UiHandler.handler.post(pt);
                    }
                }
            }
        } else {
            // =================== 没启用解锁 ======================
            if (lastChapterIndex != position) {
                if (rewardThreshold > 0 && !SpeakerManager.started && countingEnabled) {
                    if (pageTurnsSinceReward >= rewardThreshold) {
                        StudyRunnable pt = new StudyRunnable(StudyActivity.this,4);
                        UiHandler.handler.post(pt);
                    }
                }
            }
        }
        // Updated after the checks, so each chapter change is checked once.
        lastChapterIndex = position;

        article.setCurrChaName(((ReaderHost) presenter).getChapters().get(position).getDurChapterName());

    }

    /**
     * Closes the menus, then starts auto-scrolling from a full screen above.
     */
    @Override
    public void onRefresh() {
        hideControls();
        startAutoScroll(1f, StudyConfig.getInstance().getAutoScrollSpeed());
    }

    @Override
    public void setChapters( List<ChapterInfo> chapterList) {
        ((ReaderHost) presenter).setChapters(chapterList);
        ((ReaderHost) presenter).getBook().setRealSize(chapterList.size());
        // A saved chapter past the end of a shorter list gives the last one, which loadPage opens.
        ((ReaderHost) presenter).getBook().setCurrChaName(chapterList.get(Math.min(((ReaderHost) presenter).getBook().getCurrChar(), chapterList.size() - 1)).getDurChapterName());
        ((ReaderHost) presenter).clearCache();

    }

    @Override
    public List<ChapterInfo> getChapterList() {
        return ((ReaderHost) presenter).getChapters();
    }


    // 初始化一些动画效果
    @Override
    public void initViews() {
        // The top and bottom in/out animations each get their own listener, which toggleMenu and
        // hideControls rely on when showing and hiding the bars.
        topInAnim = AnimationUtils.loadAnimation(this, R.anim.animation_study_top_in);
        topInAnim.setAnimationListener(new TopInListener(this));
        topOutAnim = AnimationUtils.loadAnimation(this, R.anim.animation_study_top_out);
        topOutAnim.setAnimationListener(new TopOutListener(this));
        bottomInAnim = AnimationUtils.loadAnimation(this, R.anim.animation_study_btm_in);
        bottomInAnim.setAnimationListener(new StudyAnimationListener(this));
        bottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.animation_study_btm_out);
        bottomOutAnim.setAnimationListener(new BottomOutListener(this));
    }

    /**
     * Acts only while the settings area or the auto panel is showing. It animates out whichever
     * bars are visible and resumes a paused auto-scroll.
     */
    public final void hideControls() {
        if (studySet.getVisibility() == View.VISIBLE
                || studyMenu.isAutoShowing()) {

            if (viewStudyBar.getVisibility() == View.VISIBLE) {
                viewStudyBar.startAnimation(topOutAnim);
            }
            if (studyMenu.getVisibility() == View.VISIBLE) {
                studyMenu.startAnimation(bottomOutAnim);
            }

            // 如果正在自动滚动支持继续滚动
            if (autoScrolling && autoScrollAnimator != null) {
                // The old animator is cancelled before startAutoScroll replaces it; its listeners
                // were removed in toggleMenu, so cancelling turns no page.
                autoScrollAnimator.cancel();
                long duration = StudyConfig.getInstance().getAutoScrollSpeed();
                int height = JsonAssetLoader.getScreenHeight(getWindowManager());
                float value = Math.abs(scrollOffset);
                float minOffset = JsonAssetLoader.dpToPx(20);
                // The remaining time scales with the distance left: an offset of -600 on a 2000 px
                // screen with a speed of 10000 gives 3000 ms. An offset within 20 dp of the top
                // keeps the full duration.
                if (value > minOffset) {
                    duration = Math.abs((long) (scrollOffset / height * duration));
                }
                startAutoScroll(scrollOffset, duration);
            }
        }
    }


    /**
     * Saves the whole book as a Parcelable, so the restore below can reload it without the cache
     * key.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (((ReaderHost) presenter).getBook() != null) {
            outState.putParcelable("KEY_BOOK_ID", ((ReaderHost) presenter).getBook());
        }
    }

    /**
     * Only a restored book with a presenter present restarts loading through setBook and start.
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        MoerBook bookInfo = savedInstanceState.getParcelable("KEY_BOOK_ID");
        if (bookInfo != null && presenter != null) {
            ((ReaderHost) presenter).setBook(bookInfo);
            ((ReaderHost) presenter).start();
        }
    }

    /**
     * Slides the overlay by translationY from fromY down to 0 at a constant speed over
     * autoScrollSpeed ms, runs it once, and turns to the next page when it ends.
     */
    public final void startAutoScroll( float offset, long autoScrollSpeed) {
        autoScrolling = true;
        int screenHeight = JsonAssetLoader.getScreenHeight(getWindowManager());
        viewStudyAuto.setVisibility(View.VISIBLE);
        // An offset of exactly 1 means starting a full screen height above the top; any other
        // value is a resumed position.
        float fromY = offset == 1 ? -screenHeight : offset;
        autoScrollAnimator = ObjectAnimator.ofFloat(viewStudyAuto, "translationY", fromY, 0);
        autoScrollAnimator.setRepeatMode(ValueAnimator.RESTART);
        // A repeat count of 0 means one pass per page; onPageChanged starts the next pass after
        // the turn.
        autoScrollAnimator.setRepeatCount(0);
        autoScrollAnimator.setInterpolator(new LinearInterpolator());
        autoScrollAnimator.setDuration(autoScrollSpeed);
        autoScrollAnimator.start();
        autoScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd( Animator animation
            ) {
                super.onAnimationEnd(animation);
                 if (pageLoader != null) {
                     pageLoader.turnNext() ;
                 }
            }

            @Override
            public void onAnimationRepeat( Animator animation) {
                super.onAnimationRepeat(animation);
            }
        });
    }

    /**
     * Opening another book resets the counters and the loader and shows the loading view before
     * the presenter reads the new intent. An intent marked FROM_NOTIFICATION keeps the current
     * book. Either way, the banner is reloaded.
     */
    @Override
    public void onNewIntent( Intent intent) {
        super.onNewIntent(intent);
        boolean isFromNotification = false;
        if(intent != null) {
            isFromNotification = intent.getBooleanExtra("FROM_NOTIFICATION", false);
        }
        if(!isFromNotification) {
            if(loadingView != null && this.presenter != null) {
                this.currentCharIndex = 0;
                this.turnCount = 0;
                this.pageTurnsSinceReward = 0;
                this.hasChanged = false;
                if(this.pageLoader != null) {
                    this.pageLoader.resetPages();
                }
                // Counting stays off until the new book reports a page change, so the first page
                // is not counted as a turn.
                this.countingEnabled = false;
                if(this.pageLoader != null) {
                    this.pageLoader.updateLayout(0, 0);
                }

                this.loadingView.showLayout(this.loadingView.loadingLayoutId);
                // Kept as this screen's intent, so retry reloads this book.
                setIntent(intent);
                ((ReaderHost)this.presenter).handleIntent(intent);
            }
        }

        this.loadBannerAd();
    }

    // 重设置和重载
    public void restartReading() {
        if (pageLoader != null) {
            pageLoader.resetReading();
            pageLoader.reloadCurrent();
            pageLoader.updateLayout(    pageLoader. viewWidth, pageLoader. viewHeight);
        }
    }

    @Override
    public void onClick( View v) {
        // Retry reruns the intent of the book last asked for: the launch one or onNewIntent's.
        if (v.getId() == R.id.tvRetry) {
            toolbarStudy.setVisibility(View.VISIBLE);
            loadingView.showLayout(loadingView.loadingLayoutId);
            ((ReaderHost) presenter).handleIntent(getIntent());
        }
    }

    /**
     * The leave prompt's listener; DownloadAction finishes its activity once the book is on the
     * shelf.
     */
    public abstract class FinishAction implements ExitBookDialog.ExitBookListener {
        public final StudyActivity activity = StudyActivity.this;
    }

    /**
     * Updates the page's clock and battery only when the status bar is hidden; other broadcasts
     * and settings are ignored.
     */
    public class TimeReceiver extends BroadcastReceiver {
        public TimeReceiver() {
        }
        @Override
        public void onReceive( Context context,  Intent intent) {
            if(StudyActivity.this.config.getHideStatusBar()) {
                if(Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                    if(StudyActivity.this.pageLoader != null) {
                        StudyActivity.this.pageLoader.updateTime();
                    }
                } else if(Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    // A battery broadcast without a level extra passes 0.
                    int level = intent.getIntExtra("level", 0);
                    if(StudyActivity.this.pageLoader != null) {
                        StudyActivity.this.pageLoader.updateBattery(level);
                    }
                }
            }
        }
    }

    /**
     * Builds the reader only when the network is up, the book id is non-empty and not listed in
     * MAOER_HIDE, and MAOER_TOTAL is true (default false). Any failed check shows the empty layout
     * with the network error text.
     */
    @Override
    public void showChapters(MoerBook bookInfo,  List< ChapterInfo> chapters) {

        boolean isNetOk = StringUtils.isNetworkAvailable();
        if (isNetOk) {
            String bookId = bookInfo._id;
            // 书籍未被隐藏且总开关打开时才可阅读
            boolean notHidden = !TextUtils.isEmpty(bookId)
                    && !PrefsManager.getInstance().preferences.getString("MAOER_HIDE", "").contains(bookId);
            // The hidden check matches substrings, so an id counts as hidden whenever it appears
            // anywhere inside the stored string.
            if (notHidden && PrefsManager.getInstance().preferences.getBoolean("MAOER_TOTAL", false)) {    // 阅读内容

                // The loader is created against the presenter's book, with touch handling
                // attached, before the chapter list loads.
                pageLoader = contentPage.createLoader(this, ((ReaderHost) presenter).getBook(), this);
                pageLoader.updateBattery(StringUtils.getBatteryLevel( this));
                contentPage.setTouchListener(new PageTouchListener(this));

                pageLoader.loadChapterList();

                // The guide shows once: GUIDE_BEGIN defaults to true and is committed as false as
                // soon as the guide is shown.
                if (PrefsManager.getInstance().preferences.getBoolean("GUIDE_BEGIN", true)) {
                    studyGuide.setStudyGuideListener(new StudyCallbacks(this,1));
                    studyGuide.setVisibility(View.VISIBLE);

                    PrefsManager prefsManager = PrefsManager.getInstance();
                    prefsManager.editor.putBoolean("GUIDE_BEGIN", false);
                    prefsManager.editor.commit();
                }
                loadingView.showLayout(loadingView.contentId);

                toolbarStudy.setVisibility(View.GONE);
                studyMenu.showCurrentChar(((ReaderHost) presenter).getBook().getCurrChaName());
                return;
            }
        }
        loadingView.setEmptyText(this.getString(R.string.network_error));
        loadingView.showLayout(loadingView.emptyLayoutId);
    }


    /**
     * 显示简介详情
     */
    public final void showDescPopup(View anchor) {
        // Shows a focusable popup next to the anchor, placed by PopupPositioner from the top-end
        // corner. It offers a detail entry (mode 0) and a feedback entry (mode 1), and both
        // receive the popup.
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.popup_study_desc, null);
        // 创建 PopupWindow
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // 计算弹窗显示位置
        int[] offset = PopupPositioner.calcLocation(anchor, popupView);



        // 可点击
        popupWindow.setTouchable(true);
        // Touches are handed to a shared NoOpTouchListener instance.
        popupWindow.setTouchInterceptor(NoOpTouchListener.ALT_INSTANCE);

        // 显示弹窗
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.END, offset[0], offset[1]);

        TextView tvDetail = popupView.findViewById(R.id.tvShowDetail);

        tvDetail.setOnClickListener(new StudyPopupClickListener(this,popupWindow, 0));

        View feedback = popupView.findViewById(R.id.tvFeedback);
        feedback.setOnClickListener(new StudyPopupClickListener(this,popupWindow,1));

    }

    /**
     * Bar settings are reapplied each time the window regains focus, since dialogs and popups can
     * change them.
     */
    @Override
    public void onWindowFocusChanged( boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            applyBarColor();
        }
    }

    /**
     * Unregisters from EventBus, then releases the loader's disposables, page data and thread
     * pool, destroys the banner, posts ReaderClosedEvent and unregisters the receiver.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The whole cleanup shares one try block, so an exception at any step ends it and the
        // later steps are skipped silently.
        try {
            if (pageLoader != null) {
                NetPageLoader loader = (NetPageLoader) pageLoader;
                loader.compositeDisposable.dispose();
                loader.compositeDisposable = null;
                loader.chapterOpened = false;
                loader.getCurrentPage().data = null;
                loader.getPrevPage().data = null;
                loader.getNextPage().data = null;
                loader.threadPool.shutdown();
                pageLoader = null;
            }
            if (bannerAd != null) {
                bannerAd.onDestroy();
            }
            EventBus.getDefault().post(new ReaderClosedEvent());
            unregisterReceiver(timeReceiver);
            timeReceiver = null;
        } catch (Exception ignore) {
        }
    }


    /**
     * Back closes the screen at once if the speaker dialog is showing, closes the menu if settings
     * are open, and otherwise goes through handleBack.
     */
    @Override
    public boolean onKeyDown( int keyCode,  KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SpeakerDialog mSpeakerDialog = (SpeakerDialog) AgentDialogHolder.getInstance().currentDialog;
            if (mSpeakerDialog != null && mSpeakerDialog.isShowing()) {
                finish();
                return true;
            }
            if ((studyMenu.getVisibility() == View.VISIBLE) && (studyMenu.settingView.getVisibility() == View.VISIBLE)) {
                hideControls();
                return true;
            }
            handleBack();
            return true;
        }
        // The menu key toggles the menus.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (studySet.getVisibility() == View.VISIBLE) {
                hideControls();
            } else {
                toggleMenu();
            }
            return true;
        }

        // Volume keys turn pages only with the menus closed, key turning enabled, the speaker off
        // and neither overlay visible; space runs StudyRunnable mode 0.
        if (studySet.getVisibility() != View.VISIBLE) {
            if (config.getCanKeyTurn() && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && !SpeakerManager.started
                    && (studyUnlcok.getVisibility() != View.VISIBLE)
                    && (studyInter.getVisibility() != View.VISIBLE)) {
                if (pageLoader != null) {
                    pageLoader.turnNext();
                }
                return true;
            }
            if (config.getCanKeyTurn() && keyCode == KeyEvent.KEYCODE_VOLUME_UP && !SpeakerManager.started
                    && (studyUnlcok.getVisibility() != View.VISIBLE)
                    && (studyInter.getVisibility() != View.VISIBLE)) {
                // Only volume-up is limited to one turn per 300 ms through the loader's
                // lastTurnTime; scroll mode turns through ScrollPageAnim, other modes through the
                // page animation.
                if (pageLoader != null) {
                    // 两次翻页间隔需大于 300ms
                    if (System.currentTimeMillis() - pageLoader.lastTurnTime > 300L) {
                        ContentPage page = pageLoader.contentPage;
                        AnimaInterface pageAnim = page.pageAnim;
                        if (pageAnim instanceof ScrollPageAnim) {
                            ((ScrollPageAnim) pageAnim).startTurn(AnimaInterface.Direction.PREV);
                        } else {
                            page.startPageAnim(AnimaInterface.Direction.PREV);
                        }
                        pageLoader.lastTurnTime = System.currentTimeMillis();
                    }
                }
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_SPACE) {
                runOnUiThread(new StudyRunnable(this,0));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Consumes volume key releases under the same conditions that turn pages, so those key events
     * do not reach default handling.
     */
    @Override
    public boolean onKeyUp( int keyCode,  KeyEvent event) {
        if (studySet.getVisibility() != View.VISIBLE && config.getCanKeyTurn()
                && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
                && !SpeakerManager.started) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
