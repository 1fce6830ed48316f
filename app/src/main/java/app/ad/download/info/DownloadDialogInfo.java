package app.ad.download.info;

/** What a download dialog shows, for DialogProvider. */
public class DownloadDialogInfo {
}
