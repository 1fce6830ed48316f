package app.download.control.pause;

import app.ad.base.record.DownloadTaskRecord;

/** May take over a click on a running download (true), for instance to ask first. */
public interface ClickHandler {
    /**
     * Returning false leaves the click to the next handler in order.
     */
    boolean intercept(DownloadTaskRecord record, int status, ClickDialogCallback callback);
}
