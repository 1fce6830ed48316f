package app.download.control.pause;

import app.ad.base.record.DownloadTaskRecord;

/** Lets a pause through at once (status check only); a pause dialog would hold it here. */
public class PauseOptimiseHandler implements ClickHandler {
    @Override
    public boolean intercept(DownloadTaskRecord record, int status, ClickDialogCallback callback) {
        // Never intercepts, so callback is never called from here.
        return false;
    }
}
