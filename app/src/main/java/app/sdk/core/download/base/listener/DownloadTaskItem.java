/*
 * Declares the callbacks a download task's listener gets: one per state change, each with the
 * task's info, and three that also carry the engine's error object.
 */
package app.sdk.core.download.base.listener;

import com.ss.android.socialbase.downloader.g.c;
import com.ss.android.socialbase.downloader.e.a;

/** A download task's listener: its state changes and errors. */
public interface DownloadTaskItem {
    void onCreated(c info);

    void onPending(c info);

    void onStarted(c info);

    void onPaused(c info);

    void onCompleted(c info);

    void onRetrying(c info);

    void onFailed(c info);

    void onCanceled(c info);

    void onError(c info, a e);

    void onWarning(c info, a e);

    void onRetryError(c info, a e);
}
