/*
 * Runs the launch screen. It shows the privacy text and, on first install, a guide where the user
 * picks boy or girl content, skips, or enters without ads. Later launches load an interstitial and
 * move on after a delay. First launch comes from the INSTALL_BEGIN preference, and that branch
 * stores the current time under ENTER_APP_ONE. On later launches a SplashRunnable is posted on
 * UiHandler.handler: with argument 0 after one second when the activity is not the task root,
 * otherwise with argument 1 after 3000 or 2500 ms. Guide clicks save the choice in AdTiming and go
 * to MainActivity.
 */
package com.evdeto.maoer.view.activity;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.AdManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.base.BaseActivity;
import com.evdeto.maoer.custom.localviews.ItemWelcom;
import com.ioquulinstudio.maoer.R;
import com.tradplus.ads.open.splash.TPSplash;

import app.storage.UiHandler;
import app.storage.AdTiming;
import app.storage.PrefsManager;

import callbacks.SplashRunnable;
import callbacks.SplashAdCallback;

import mvp.BasePresenter;

public class SplashActivity extends BaseActivity

{
    public final static int defaultValue = 0;

    @BindView(R.id.tvPolicy)
    public TextView tvPolicy;
    @BindView(R.id.rlGUide)
    public RelativeLayout rlGUide;
    @BindView(R.id.welcomItemBoy)
    public ItemWelcom welcomItemBoy;
    @BindView(R.id.welcomItemGirl)
    public ItemWelcom welcomItemGirl;
    @BindView(R.id.enterNoAds)
    public TextView enterNoAds;

    public boolean firstLaunch, adEnabled;

    @Override
    public void initViews()
    {
        Spanned content = Html.fromHtml(getResources().getString(R.string.privacy_the_content));
        tvPolicy.setText(content);

        // INSTALL_BEGIN defaults to true, so a missing key counts as a first launch and shows the
        // guide.
        boolean isFirstLaunch = PrefsManager.getInstance().preferences.getBoolean("INSTALL_BEGIN", true);
        if (isFirstLaunch)
        {
            long current = System.currentTimeMillis();
            PrefsManager prefsManager = PrefsManager.getInstance();
            prefsManager.editor.putLong("ENTER_APP_ONE", current);
            prefsManager.editor.commit();

            rlGUide.setVisibility(View.VISIBLE);
        } else
        {
            AdManager.getInstance().loadInterstitial(this, false, "");

            // When the activity is not the task root, no splash ad is loaded and the runnable is
            // posted with argument 0 after 1000 ms.
            if (!isTaskRoot())
            {
                UiHandler.handler.postDelayed(new SplashRunnable(this, 0), 1000);
            } else
            {
                long splashAdTime = 3000;
                // With MAOER_AD_SPALSH true, which is also the default, a splash ad is requested
                // and the delay stays 3000 ms. With false, no ad is requested and the delay drops
                // to 2500 ms.
                boolean isAdSplash = PrefsManager.getInstance().preferences.getBoolean("MAOER_AD_SPALSH", true);
                if (!isAdSplash)
                {
                    splashAdTime = 2500;
                } else
                {
                    TPSplash tpSplash = new TPSplash(this, getString(R.string.ad_maoer_splash));
                    tpSplash.setAdListener(new SplashAdCallback(this, tpSplash));
                    tpSplash.loadAd(null);
                }

                // Only this task-root branch clears the first-launch flag and hides the guide
                // before the delayed runnable.
                AdTiming.setFirstLaunch(false);
                rlGUide.setVisibility(View.GONE);
                UiHandler.handler.postDelayed(new SplashRunnable(this, 1), splashAdTime);
            }
        }

        // Runs in both branches, so the checked welcome item always matches AdTiming.isBoy when
        // the screen opens.
        boolean isBoy = AdTiming.isBoy();
        welcomItemBoy.setWelcomChecked(isBoy);
        welcomItemGirl.setWelcomChecked(!isBoy);
    }

    @OnClick({R.id.tvPolicy, R.id.welcomItemBoy, R.id.welcomItemGirl, R.id.enterNoAds, R.id.tvJustSeeSee})
    public void click(View view)
    {
        // The policy link opens PrivacyActivity and returns without leaving this screen. Boy, girl
        // and tvJustSeeSee update AdTiming first, enterNoAds changes nothing, and all four then
        // fall through to goToMainActivity. Any other id returns early.
        int id = view.getId();
        if (id == R.id.tvPolicy)
        {
            Intent intent = new Intent(this, PrivacyActivity.class);
            startActivity(intent);
            return;
        } else if (id == R.id.welcomItemBoy)
        {
            AdTiming.setFirstLaunch(false);
            AdTiming.setBoy(true);
            welcomItemBoy.setWelcomChecked(true);
            welcomItemGirl.setWelcomChecked(false);
        } else if (id == R.id.welcomItemGirl)
        {
            AdTiming.setFirstLaunch(false);
            AdTiming.setBoy(false);
            welcomItemGirl.setWelcomChecked(true);
            welcomItemBoy.setWelcomChecked(false);
        } else if (id == R.id.tvJustSeeSee)
        {
            AdTiming.setFirstLaunch(false);
        } else if (id != R.id.enterNoAds)
        {
            return;
        }

        goToMainActivity();
    }

    @Override
    public void initData()
    {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * finish removes the splash screen, so pressing Back in MainActivity does not return here.
     */
    public final void goToMainActivity()
    {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


}
