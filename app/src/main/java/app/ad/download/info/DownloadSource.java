package app.ad.download.info;

/** Where a download was started from, for DownloadItem. */
public class DownloadSource {
}
