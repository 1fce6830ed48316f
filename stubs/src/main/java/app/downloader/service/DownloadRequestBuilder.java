package app.downloader.service;

import android.content.Context;

import com.ss.android.socialbase.downloader.g.e_2;

import org.json.JSONObject;

import java.util.List;

import app.download.DownloadHooks;
import app.downloader.core.impl.ChunkConfig;
import app.downloader.core.listener.DownloadTaskItem;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): a download request; the engine reads the url, save path, file name, headers and listener. */
public class DownloadRequestBuilder {
    public final Context context;
    public final String url;
    public String name, title, extra, fileName, savePath, md5, packageName, retryDelayTimeArray, mimeType;
    public boolean showNotification, onlyWifi, needIndependentProcess, autoInstall, showNotificationForAutoResumed,
            needDefaultHttpServiceBackup, needReuseFirstConnection, needHeadConnection, needHttpsToHttpRetry,
            needChunkDowngradeRetry, needRetryDelay, needReuseRunnable;
    public int minProgressTimeMsInterval, maxProgressCount, retryCount, backupUrlRetryCount, executorGroup, savePathRedirectStatus;
    public List<e_2> headers;
    public String downloadExtra;
    public long expectFileLength;
    public List<String> backupUrls;
    public DownloadTaskItem listener;
    public JSONObject downloadSetting;
    public ChunkConfig chunkStrategy;
    public Object chunkAdjuster;
    public Object diskSpaceHandler;
    public DownloadHooks.StorageCheckCallback storageCheckCallback;

    public DownloadRequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void setStorageCheckCallback(DownloadHooks.StorageCheckCallback callback) {
        storageCheckCallback = callback;
    }
}
