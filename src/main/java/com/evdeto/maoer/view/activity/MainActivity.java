/*
 * Hosts the three main tab fragments in a ViewPager driven by a bottom bar, and decides at
 * start-up whether to show a rating prompt or a mode dialog. initViews builds the pages, caches
 * the screen size, picks dialogs and registers SpeakerReceiver. initData then prepares the speech
 * synthesizer, unpacking assets first when the resource path is missing. SpeakerReceiver keeps the
 * floating speaker panel's cover, title, chapter and play/pause state in step with broadcasts,
 * reading the current book from WebStorageCache. The receiver is unregistered in onDestroy.
 */
package com.evdeto.maoer.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evdeto.maoer.base.BaseActivity;
import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.custom.HomeFlotDrag;
import com.evdeto.maoer.custom.bottombaritem.BottomBarLayout;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.services.SpeakerService;
import com.evdeto.maoer.view.fragment.BackPackFragment;
import com.evdeto.maoer.view.fragment.MasterFragment;
import com.evdeto.maoer.view.fragment.MoerFragment;
import com.evdeto.maoer.viewpager.MasterPageAdapter;
import com.iflytek.cloud.SpeechSynthesizer;
import com.ioquulinstudio.maoer.R;

import app.storage.AdTiming;
import app.storage.PopupPositioner;
import app.storage.PrefsManager;
import app.storage.ThreadUtils;
import app.storage.UiHandler;
import app.storage.WebStorageCache;

import callbacks.MainAssetUnpacker;

import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.exceptions.Exceptions;

import app.ui.dialog.NewVersionDialog;
import app.ui.dialog.ScoreMarkDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.storage.FileUtils;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import app.common.StringUtils;

import mvp.BasePresenter;

import app.ads.task.AdClickTask;
import app.ui.agent.AgentDialogHolder;
import app.background.SpeakerManager;

import app.ui.listener.BookAdapterClickListener;
import download.task.DownloadAction;
import app.listener.ClickDispatcher;

public class MainActivity extends BaseActivity
        implements ScoreMarkDialog.ScoreMarkListener, NewVersionDialog.NewVersionListener {

    public static final int DEFAULT_INT = 0;
    /**
     * Pages in tab order: MasterFragment, BackPackFragment, MoerFragment. The adapter receives
     * this list, and recreate walks the adapter's copy.
     */
    public List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.pagerMaster)
    public ViewPager pagerMaster;
    @BindView(R.id.masterFlotDrag)
    public HomeFlotDrag masterFlotDrag;
    @BindView(R.id.bottombarItem)
    public BottomBarLayout bottombarItem;
    @BindView(R.id.circleMasterSpeaker)
    public ImageView circleMasterSpeaker;
    @BindView(R.id.popupName)
    public TextView popupName;
    @BindView(R.id.popupChapter)
    public TextView popupChapter;
    @BindView(R.id.ivPopupBkImage)
    public ImageView ivPopupBkImage;
    /**
     * Set from the FROM_NOTIFICATION extra at creation and in onNewIntent. Here it is only ever
     * assigned true.
     */
    public boolean fromNotification;
    public NewVersionDialog remoteModeDialog;
    public ScoreMarkDialog rateDialog;
    public MasterPageAdapter masterPageAdapter;
    public Animation masterTurnAnimation;
    public SpeakerReceiver speakerReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        MasterFragment masterFragment = new MasterFragment();
        fragments.add(masterFragment);
        BackPackFragment backPackFragment = new BackPackFragment();
        fragments.add(backPackFragment);
        MoerFragment moerFragment = new MoerFragment();
        fragments.add(moerFragment);
        // Titles from the master_tabs array are passed to the adapter alongside the fragment list.
        List<String> tabTitles = Arrays.asList(getResources().getStringArray(R.array.master_tabs));
        masterPageAdapter = new MasterPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        pagerMaster.setAdapter(masterPageAdapter);

        // A limit equal to the page count (3) keeps every page's fragment alive while switching
        // tabs.
        pagerMaster.setOffscreenPageLimit(fragments.size());

        bottombarItem.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View itemView, int position) {
                // Passing false turns off the page-scroll animation when a bottom bar item is
                // picked.
                pagerMaster.setCurrentItem(position, false);
            }
        });
        // Runs only while screenWidth still holds -1, so the size is cached for PopupPositioner.
        // Values read from the default display overwrite those taken from the resource metrics.
        if (PopupPositioner.screenWidth == -1) {
            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
            PopupPositioner.screenWidth = displaymetrics.widthPixels;
            PopupPositioner.screenHeight = displaymetrics.heightPixels;
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            PopupPositioner.screenWidth = displaymetrics.widthPixels;
            PopupPositioner.screenHeight = displaymetrics.heightPixels;
        }
        // The prompt starts enabled, and each failed check below turns it off.
        boolean showRateDialog = true;
        ThreadUtils.getInstance();
        final Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        // Counts activities that can open a market link. With none, the prompt is not shown.
        boolean hasMarketApp = getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() != 0;
        if (hasMarketApp) {
            // A stored REMOTE_MODE means the mode dialog further down is shown, so the rate prompt
            // is skipped.
            if (PrefsManager.getInstance().preferences.getInt("REMOTE_MODE", -1) != -1) {
                showRateDialog = false;
            } else {
                // Skipped for good once MARK_APP_MARK is true.
                if (PrefsManager.getInstance().preferences.getBoolean("MARK_APP_MARK", false)) {
                    showRateDialog = false;
                } else {
                    // 86400000 ms is 24 hours, so the prompt waits a day after AdTiming's last
                    // recorded time.
                    if ((System.currentTimeMillis() - AdTiming.getLastTime() < 86400000L)) {
                        showRateDialog = false;
                    } else {
                        long lastShowTime = PrefsManager.getInstance()
                                .preferences.getLong("MARK_APP_TIME", 0);
                        // 259200000 ms is 3 days. If MARK_APP_TIME was stored 2 days ago,
                        // 172800000 < 259200000 and the prompt is skipped. At 0 (never stored) or
                        // 3 or more days, it is shown and now is saved.
                        if (lastShowTime == 0 || System.currentTimeMillis() - lastShowTime >= 259200000L) {
                            PrefsManager.getInstance().editor
                                    .putLong("MARK_APP_TIME", System.currentTimeMillis());
                            // commit writes synchronously, so the new time is stored before the
                            // dialog opens.
                            PrefsManager.getInstance().editor.commit();
                        } else {
                            showRateDialog = false;
                        }
                    }
                }
            }
        } else {
            showRateDialog = false;
        }
        if (showRateDialog) {
            //show rate dialog
            rateDialog = new ScoreMarkDialog(this);
            // The dialog's confirm control, rating bar and fail control each get their own handler
            // object holding the dialog.
            rateDialog.correctMark.setOnClickListener(new BookAdapterClickListener(rateDialog, this));
            rateDialog.rateBar.setOnRatingChangeListener(new DownloadAction(rateDialog));
            rateDialog.failMark.setOnClickListener(new ClickDispatcher(rateDialog));
            rateDialog.show();
        }
        // The linear interpolator makes the spin, started by SpeakerReceiver, run at a constant
        // speed.
        masterTurnAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_maser_turn);
        masterTurnAnimation.setInterpolator(new LinearInterpolator());
        if (getIntent().getBooleanExtra("FROM_NOTIFICATION", false)) {
            fromNotification = true;
        }
        // The four actions registered here are the cases SpeakerReceiver handles.
        speakerReceiver = new SpeakerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("speaker_play_exit");
        intentFilter.addAction("speaker_play_begin");
        intentFilter.addAction("speaker_play_no_update");
        intentFilter.addAction("SPEAKER_MAIN_UP");
        registerReceiver(speakerReceiver, intentFilter);
        int remoteMode = PrefsManager.getInstance().preferences.getInt("REMOTE_MODE", -1);
        // -1 means no mode is stored. The dialog cannot be dismissed with back, and for mode 1 the
        // close button is hidden, leaving only goToView.
        if (remoteMode != -1) {
            remoteModeDialog = new NewVersionDialog(this);
            remoteModeDialog.goToView.setOnClickListener(new ClickDispatcher(this));
            remoteModeDialog.closeView.setOnClickListener(new ClickDispatcher(remoteModeDialog));
            remoteModeDialog.setCancelable(false);
            if(remoteMode==1){
                remoteModeDialog.closeView.setVisibility(View.GONE);
            }
            remoteModeDialog.show();
        }
    }

    @Override
    public void initData() {
        // An existing FileUtils.resourcePath sends control to the else branch, which creates the
        // synthesizer at once without the Rx chain.
        if (!new File(FileUtils.resourcePath).exists()) {
            // prepare the missing files off the main thread, then create the synthesizer on it
            Single<Boolean> single = Single.create(new MainAssetUnpacker(this, 1))
                    .subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            SingleObserver<Boolean> observer = new SingleObserver<Boolean>() {
                @Override
                public void onSuccess(Boolean prepared) {
                    SpeakerManager manager = SpeakerManager.getInstance(MainActivity.this);
                    // applyParams is called only when createSynthesizer returned a non-null
                    // instance, here and in the else branch alike.
                    if ((manager.synthesizer = SpeechSynthesizer.createSynthesizer(manager.context,
                            manager.initListener)) != null) {
                        manager.applyParams();
                    }
                }

                // On failure no synthesizer is created here.
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onSubscribe(Disposable d) {
                }
            };
            // Throws before subscribing if the observer were null.
            Objects.requireNonNull(observer, "observer is null");
            try {
                // A NullPointerException is rethrown unchanged. Any other throwable that gets past
                // Exceptions.throwIfFatal is wrapped in a NullPointerException with it as the
                // cause.
                single.observeOn(mainThread).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } else {
            SpeakerManager manager = SpeakerManager.getInstance(this);
            if ((manager.synthesizer = SpeechSynthesizer.createSynthesizer(manager.context,
                    manager.initListener)) != null) {
                manager.applyParams();
            }
        }
    }

    @OnClick({
            R.id.circleMasterSpeaker, R.id.ivPopupBkImage, R.id.ivSpeakerGine
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivSpeakerGine: {
                masterFlotDrag.setVisibility(View.GONE);
                break;
            }
            case R.id.ivPopupBkImage: {
                // Passes true when SpeakerManager.paused is false, and false when it is true.
                boolean pass = !SpeakerManager.paused;
                SpeakerService.sendPause(this, pass);
                break;
            }
            case R.id.circleMasterSpeaker: {
                // The current book comes from WebStorageCache. Without one, the click does
                // nothing.
                MoerBook book = (MoerBook) WebStorageCache.getInstance().book;
                if (book != null) {
                    AgentDialogHolder.getInstance().show(book, this);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("FROM_NOTIFICATION", false)) {
            fromNotification = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdClickTask task = new AdClickTask(this);
        // AdClickTask runs 250 ms after each resume, posted on UiHandler's handler.
        UiHandler.handler.postDelayed(task, 250L);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initViews; without it the registration would outlive the
        // activity.
        unregisterReceiver(speakerReceiver);
        super.onDestroy();
    }

    @Override
    public void recreate() {
        // Both the pager and the bottom bar go back to the first tab before the rebuild.
        pagerMaster.setCurrentItem(0);
        bottombarItem.setCurrentItem(0);
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Removes every fragment held by the adapter before the rebuild.
            // commitAllowingStateLoss lets this run even after state is saved, and any exception
            // is dropped so super.recreate still runs.
            for (Fragment fragment : masterPageAdapter.fragments) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
        super.recreate();
    }

    @Override
    public void onBackPressed() {
        // Sends the user to the home screen without calling super, so back does not finish this
        // activity.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    /**
     * 挂机数据广播监听
     */
    public class SpeakerReceiver extends BroadcastReceiver {

        private SpeakerReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or null action ends handling early.
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "speaker_play_exit": {
                    if (masterFlotDrag != null) {
                        masterFlotDrag.setVisibility(View.GONE);
                    }
                    return;
                }
                // No return here: after showing the panel, control falls through to the refresh
                // steps shared with SPEAKER_MAIN_UP and speaker_play_no_update.
                case "speaker_play_begin": {
                    if (masterFlotDrag != null) {
                        masterFlotDrag.setVisibility(View.VISIBLE);
                    }
                }
                case "SPEAKER_MAIN_UP":
                case "speaker_play_no_update": {
                    // Returns if any panel view is null.
                    if (popupName == null || popupChapter == null || circleMasterSpeaker == null || ivPopupBkImage == null) {
                        return;
                    }
                    MoerBook book = (MoerBook) WebStorageCache.getInstance().book;
                    if (book != null) {
                        String bkImg = book.bkImg;
                        // The cover loads only when AdTiming.isWifi or
                        // StringUtils.isNetworkAvailable returns true. The name and chapter are
                        // set either way.
                        if (AdTiming.isWifi() || StringUtils.isNetworkAvailable()) {
                            String bkImage = bkImg;
                            // Below API 21, every "https" in the cover address is replaced with
                            // "http".
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                bkImage = bkImg.replace("https", "http");
                            }
                            // Loads through the application context with a colour placeholder, a
                            // circular crop and a fallback icon on error.
                            Glide.with(BaseApp.app)
                                    .load(bkImage)
                                    .placeholder(R.color.study_color_D8D8D8)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .error(R.mipmap.icon_bk_init)
                                    .into(circleMasterSpeaker);
                        }
                        popupName.setText(book.bkName);
                        String chapter = StringUtils.safeText(book.getCurrChaName());
                        popupChapter.setText(chapter);
                    }
                    // key_speaker_pause defaults to false, so a missing extra starts the spin and
                    // shows the pause icon. True stops the spin and shows the play icon.
                    boolean stop = intent.getBooleanExtra("key_speaker_pause", false);
                    if (stop) {
                        circleMasterSpeaker.clearAnimation();
                    } else {
                        circleMasterSpeaker.startAnimation(masterTurnAnimation);
                    }
                    ivPopupBkImage.setImageResource(stop ? R.mipmap.icon_master_play : R.mipmap.icon_master_pause);
                }
                // SPEAKER_MAIN_UP and speaker_play_no_update run the refresh and then arrive here.
                default:
                    break;
            }
        }
    }
}
