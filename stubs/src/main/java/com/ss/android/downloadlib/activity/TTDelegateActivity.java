package com.ss.android.downloadlib.activity;

import android.app.Activity;
import android.content.Intent;

import app.download.util.PermissionUtils;
import app.downloader.core.impl.DownloadAppContext;

/**
 * Stand-in for the ad SDK's permission and compliance-dialog activity (not served): it is
 * started with the request key and the permissions, asks for them and answers the request waiting
 * under the key; started with a dialog key, it closes at once.
 */
public class TTDelegateActivity extends Activity {
    public static void a(String requestKey, String[] permissions) {
        start(new Intent().putExtra("request_key", requestKey).putExtra("permissions", permissions));
    }

    public static void a(String key) {
        start(new Intent().putExtra("dialog_key", key));
    }

    private static void start(Intent intent) {
        intent.setClass(DownloadAppContext.getContext(), TTDelegateActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DownloadAppContext.getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        if (permissions == null) {
            finish();
        } else {
            requestPermissions(permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.PendingRequest request = PermissionUtils.pendingRequests.remove(getIntent().getStringExtra("request_key"));
        if (request != null) {
            request.onResult();
        }
        finish();
    }
}
