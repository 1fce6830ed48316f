package app.ad.download.info;

/** A download's stored record, for DownloadItem. */
public class DownloadRecord {
}
