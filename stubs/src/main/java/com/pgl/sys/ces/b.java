package com.pgl.sys.ces;

import java.util.UUID;

/**
 * Stand-in for the ad SDK's anti-fraud module (not served, under the scrambled names the app's
 * files use): its app key (none set here), this process's device id, and the two flags the
 * server checks write (c_3 auth passed, d status ok).
 */
public class b {
    private static final String DEVICE_ID = UUID.randomUUID().toString();
    public static volatile boolean c_3;
    public static volatile boolean d;

    public static String b() {
        return "";
    }

    public static String c() {
        return DEVICE_ID;
    }
}
