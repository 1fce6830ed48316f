/*
 * Sends one install-check event per call through EventLogger, under the record's own event tag.
 */
package app.download.control.model;

import app.ad.base.record.DownloadTaskRecord;
import app.download.Reporting.EventLogger;

/** Tracks the install checks of downloads. */
public class DownloadTracker {
    private static final DownloadTracker INSTANCE = new DownloadTracker();

    public static DownloadTracker getInstance() {
        return INSTANCE;
    }

    /**
     * versionCode is not used, and a null record sends nothing; code 2, for example, gives
     * install_check_2.
     */
    public void trackInstallCheck(int versionCode, int code, DownloadTaskRecord record) {
        if (record != null) EventLogger.Holder.instance.sendRecordEvent(record.eventTag, "install_check_" + code, null, record);
    }
}
