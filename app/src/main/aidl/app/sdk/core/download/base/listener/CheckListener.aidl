package app.sdk.core.download.base.listener;

import com.ss.android.socialbase.downloader.g.c;

interface CheckListener {
    boolean isAllowed(in c info);
    boolean isResumable(in c info);
    boolean isRetryable(in c info);
}
