package com.bytedance.sdk.openadsdk.downloadnew.a.a;

/** Stand-in for the ad SDK's download-dialog interceptor (not served): true stops the controller's own dialog handling. */
public interface a {
    boolean a();
}
