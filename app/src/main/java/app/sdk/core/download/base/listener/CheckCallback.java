package app.sdk.core.download.base.listener;

import com.ss.android.socialbase.downloader.g.c;

/** Decides whether a task may start, resume or retry. */
public interface CheckCallback {
    /**
     * Each method answers for one action only: start, resume or retry.
     */
    boolean isAllowed(c info);

    boolean isResumable(c info);

    boolean isRetryable(c info);
}
