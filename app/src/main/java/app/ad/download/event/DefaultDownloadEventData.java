/*
 * Holds a snapshot of one download's state for listeners, filled from an info object by
 * updateFrom.
 */
package app.ad.download.event;

import com.ss.android.socialbase.downloader.g.c;

import app.ad.download.info.DownloadEventData;

/** A download's state for its listeners, copied from the engine's info. */
public class DefaultDownloadEventData extends DownloadEventData {
    public int id;
    public String url;
    public String filePath;
    public int status;
    public long currentBytes;
    public long totalBytes;

    /**
     * Overwrites every field on each call, so one instance can be reused; a null info throws.
     */
    public void updateFrom(c info) {
        id = info.T();
        url = info.getUrl();
        filePath = info.X();
        status = info.Y();
        currentBytes = info.u();
        totalBytes = info.d0;
    }
}
