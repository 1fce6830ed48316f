package app.download.model;

import com.ss.android.socialbase.downloader.g.c;

/** A task listening for its download's info. */
public interface DownloadTask {
    /**
     * info may be null, because TaskDispatchRunnable passes null through to taskMap entries.
     */
    void onInfoUpdated(c info);
}
