package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the ad SDK's ad loader (see TTAdSdk): no ad is served here, so a splash request
 * ends with onError on the main thread (no app id set, or no ad for the slot).
 */
public final class TTAdNative {
    private final TTAdConfig config;

    TTAdNative(TTAdConfig config) {
        this.config = config;
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        final String reason = config == null || config.appId == null || config.appId.isEmpty()
                ? "ad sdk: no app id" : "ad sdk: no ad for slot " + slot.getCodeId();
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(40000, reason));
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }}
