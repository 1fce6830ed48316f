package app.ad.download.info;

/** Options of an ad download, for DownloadBuilder. */
public class DownloadOptions {
}
