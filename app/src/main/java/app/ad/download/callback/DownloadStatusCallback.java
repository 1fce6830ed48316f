/*
 * Callback told when a download task starts and when it finishes, each time with its task info.
 */
package app.ad.download.callback;

import androidx.annotation.NonNull;

import app.ad.download.info.DownloadTaskInfo;

/**
 * 下载状态回调接口
 */
public interface DownloadStatusCallback {
    void onDownloadStarted(@NonNull DownloadTaskInfo taskInfo);
    void onDownloadFinished(@NonNull DownloadTaskInfo taskInfo);
}
