package app.sdk.core.download.base.listener;

import com.ss.android.socialbase.downloader.g.c;
import com.ss.android.socialbase.downloader.e.a;

/** Told of a task event with its error. */
public interface TaskEventCallback {
    /**
     * eventType is a bare int; its values are not defined here.
     */
    void onTaskEvent(c info, a e, int eventType);
}
