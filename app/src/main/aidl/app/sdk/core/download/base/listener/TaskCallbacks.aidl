package app.sdk.core.download.base.listener;

import com.ss.android.socialbase.downloader.g.c;
import com.ss.android.socialbase.downloader.e.a;

interface TaskCallbacks {
    int getTaskHash();
    void onCreated(in c info);
    void onPending(in c info);
    void onStarted(in c info);
    void onPaused(in c info);
    void onCompleted(in c info);
    void onCanceled(in c info);
    void onRetrying(in c info);
    void onFailed(in c info);
    void onProgress(in c info);
    void onError(in c info, in a e);
    void onWarning(in c info, in a e);
    void onRetryError(in c info, in a e);
}
