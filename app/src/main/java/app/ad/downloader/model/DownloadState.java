package app.ad.downloader.model;

/** A download item's state, for DownloadItem. */
public class DownloadState {
}
