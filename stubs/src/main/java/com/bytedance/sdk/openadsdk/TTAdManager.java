package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the ad SDK's ad manager (see TTAdSdk). */
public final class TTAdManager {
    private final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(config);
    }
}
