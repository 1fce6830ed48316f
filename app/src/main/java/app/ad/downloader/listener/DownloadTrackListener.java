package app.ad.downloader.listener;

/** Told of tracking events of a download, for DownloadBuilder. */
public interface DownloadTrackListener {
}
