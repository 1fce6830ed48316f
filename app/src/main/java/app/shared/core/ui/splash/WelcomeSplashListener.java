/*
 * Listens to the splash ad load on the welcome screen: a loaded ad's view replaces the container's
 * contents, and each error, timeout, skip or end of the ad calls goToMain to leave the splash.
 */
package app.shared.core.ui.splash;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.evmetec.vtools.ui.common.WelcomeActivity;

/**
 * The splash ad's listener: the ad is shown in the splash container, and the main screen opens
 * when the ad fails, times out, is skipped or ends.
 */
public class WelcomeSplashListener implements TTAdNative.SplashAdListener {
    private final WelcomeActivity activity;

    public WelcomeSplashListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        WelcomeActivity.goToMain(activity);
    }

    @Override
    public void onTimeout() {
        WelcomeActivity.goToMain(activity);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        View view = ad == null ? null : ad.getSplashView();
        // A null ad, an ad without a view, or a finishing activity goes straight to the main
        // screen instead of showing anything.
        if (view == null || activity.isFinishing()) {
            WelcomeActivity.goToMain(activity);
            return;
        }
        // Cleared first so the ad view is the container's only child.
        activity.splashContainer.removeAllViews();
        activity.splashContainer.addView(view);
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdSkip() {
                WelcomeActivity.goToMain(activity);
            }

            @Override
            public void onAdTimeOver() {
                WelcomeActivity.goToMain(activity);
            }
        });
    }
}
