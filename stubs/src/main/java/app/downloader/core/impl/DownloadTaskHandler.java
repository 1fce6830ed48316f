package app.downloader.core.impl;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): whether a task is running. */
public interface DownloadTaskHandler {
    boolean isDownloading(int id);
}
