package app.sdk.core.download.base.listener;

import com.ss.android.socialbase.downloader.g.c;

interface StatusListener {
    void onEvent(int eventType, in c info, String tag, String label);
    boolean handleResult(boolean result);
    String getTag();
}
