package com.ss.android.socialbase.appdownloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.downloader.core.impl.DownloadInfoStore;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): deletes the downloads an intent names (action ...DOWNLOAD_DELETE, extra extra_click_download_ids). */
public class DownloadHandlerService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "android.ss.intent.action.DOWNLOAD_DELETE".equals(intent.getAction())) {
            DownloadInfoStore.getInstance(this).clearDownloadData(intent.getIntExtra("extra_click_download_ids", 0), true);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
