package callbacks;

import android.view.View;

import ads.AdManager;

import com.evdeto.maoer.view.activity.SplashActivity;

public final class SplashRunnable implements Runnable {
   public final int action;
   public final SplashActivity activity;

   @Override
   public final void run() {
      // Action 0 shows the main interstitial and finishes the splash. Any other value reveals
      // enterNoAds and, unless a splash ad is showing (firstLaunch), opens the main screen.
      switch(this.action) {
      case 0:
         SplashActivity activity = this.activity;
         AdManager.getInstance().showMainInterstitial(activity, "");
         activity.finish();
         break;
      default:
         this.activity.enterNoAds.setVisibility(View.VISIBLE);
         if (!this.activity.firstLaunch) {
            this.activity.goToMainActivity();
            // adEnabled is set only after navigation; a splash ad that loads later is not shown.
            this.activity.adEnabled = true;
         }
      }

   }

    public SplashRunnable(SplashActivity activity, int flags) {
        this.action = flags;
        this.activity = activity;
    }
}
