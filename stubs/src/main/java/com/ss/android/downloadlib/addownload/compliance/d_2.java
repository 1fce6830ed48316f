package com.ss.android.downloadlib.addownload.compliance;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's compliance dialog data (not served): keeps what the dialog would show. */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Map<String, Object> shown = new HashMap<>();

    public static d_2 a() {
        return INSTANCE;
    }

    public void a(String key, long bundleId, Object data) {
        shown.put(key, data);
    }
}
