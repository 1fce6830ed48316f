package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for the ad SDK's loaded splash ad (see TTAdSdk): its view, skip and time-over. */
public interface TTSplashAd {
    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }
}
