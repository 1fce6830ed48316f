package app.ad.download.info;

/** What a download listener is told: the download's state at that moment. */
public class DownloadEventData {
}
