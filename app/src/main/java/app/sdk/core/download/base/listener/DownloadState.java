package app.sdk.core.download.base.listener;

/** Where a task's file goes (UriCallbackAdapter). */
public interface DownloadState {
}
