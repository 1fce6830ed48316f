package app.sdk.core.download.base.listener;

import com.ss.android.socialbase.downloader.g.c;

/** A task listener that also hears progress. */
public interface TaskListenerExt extends DownloadTaskItem {
    /**
     * Extends DownloadTaskItem, so an implementation must also supply every state and error
     * callback.
     */
    void onProgress(c info);
}
