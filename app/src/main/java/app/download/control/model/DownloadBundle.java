package app.download.control.model;

import app.ad.download.model.DownloadCallback;
import app.ad.download.model.DownloadItem;
import app.ad.download.model.DownloadSetting;

/** What the controller works on for one model id: the model, its callback and settings. */
public class DownloadBundle {
    public final long id;
    public final DownloadItem model;
    public final DownloadCallback callback;
    public final DownloadSetting setting;

    /**
     * When built by getBundle, callback and setting are never null, but model may be.
     */
    public DownloadBundle(long id, DownloadItem model, DownloadCallback callback, DownloadSetting setting) {
        this.id = id;
        this.model = model;
        this.callback = callback;
        this.setting = setting;
    }
}
