/*
 * Sends a download_resume_task event when run, carrying a bundle built from the model, callback
 * and setting it was given.
 */
package app.download;

import app.ad.download.model.DownloadCallback;
import app.ad.download.model.DownloadItem;
import app.ad.download.model.DownloadSetting;
import app.download.Reporting.EventLogger;
import app.download.control.model.DownloadBundle;

/** Reports that a download resumed after the app was away (the info's f0 mark). */
public class DownloadTaskRunnable implements Runnable {
    private final DownloadItem model;
    private final DownloadSetting setting;
    private final DownloadCallback callback;

    /**
     * poster is not kept; only the model, setting and callback are used.
     */
    public DownloadTaskRunnable(EventPoster poster, DownloadItem model, DownloadSetting setting, DownloadCallback callback) {
        this.model = model;
        this.setting = setting;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null model gives bundle id 0, so the event still goes out.
        EventLogger.Holder.instance.sendEvent(null, "download_resume_task", null,
                new DownloadBundle(model == null ? 0 : model.getId(), model, callback, setting));
    }
}
