package app.download.control.pause;

import app.ad.base.record.DownloadTaskRecord;

/** Goes on with a click on a running download once any dialog allows it. */
public abstract class ClickDialogCallback {
    public abstract void proceed(DownloadTaskRecord record);
}
