package com.ss.android.downloadlib.addownload.compliance;

import app.download.control.model.ComplianceResult;

/** Stand-in for the ad SDK's compliance cache (not served): no app's compliance info is cached here. */
public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public ComplianceResult a(long appId, long bundleId) {
        return null;
    }
}
