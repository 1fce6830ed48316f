package app.ad.download.info;

/** A started or finished download, for DownloadStatusCallback. */
public class DownloadTaskInfo {
}
