package app.ad.base.model;

import app.ad.download.model.DefaultDownloadSetting;

/** Download settings as they are recorded with a download. */
public class DownloadStatusRecord extends DefaultDownloadSetting {
}
