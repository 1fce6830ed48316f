package com.ss.android.socialbase.downloader.impls;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the ad SDK's download engine service (not served): nothing binds to it here. */
public class DownloadHandleService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
