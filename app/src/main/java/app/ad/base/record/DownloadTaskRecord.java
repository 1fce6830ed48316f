/*
 * Bundles a started download's model, callback and settings, which are fixed once it is built,
 * with the engine's download id, url and timing fields, which stay writable. DownloadCache and
 * DownloadEventHub key it by downloadId.
 */
package app.ad.base.record;

import app.ad.download.model.DownloadCallback;
import app.ad.download.model.DownloadItem;
import app.ad.download.model.DownloadSetting;

/** A started download: its model, callback, settings and engine id, with its timing. */
public class DownloadTaskRecord {
    public final DownloadItem model;
    public final DownloadCallback callback;
    public final DownloadSetting setting;
    public int downloadId;
    public String downloadUrl;
    public long startTime;
    public long startBytes;
    public boolean installedBefore;
    public long eventType;
    public long lastResumeTime;
    public String eventTag = "embeded_ad";

    public DownloadTaskRecord(DownloadItem model, DownloadCallback callback, DownloadSetting setting, int downloadId) {
        this.model = model;
        this.callback = callback;
        this.setting = setting;
        this.downloadId = downloadId;
        // Copies the url once; a null model throws here.
        this.downloadUrl = model.getDownloadUrl();
    }
}
