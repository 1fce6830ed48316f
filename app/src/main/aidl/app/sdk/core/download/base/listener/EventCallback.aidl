package app.sdk.core.download.base.listener;

import com.ss.android.socialbase.downloader.g.c;
import com.ss.android.socialbase.downloader.e.a;

interface EventCallback {
    void onTaskEvent(in c info, in a e, int eventType);
}
