package app.ad.download.callback;

import app.ad.download.model.DownloadCallback;
import app.ad.download.model.DownloadItem;
import app.ad.download.model.DownloadSetting;

/**
 * 下载处理器接口
 */
public interface DownloadHandler {
    /**
     * 处理下载请求
     * @param info 下载信息
     * @param callback 下载回调
     * @param cfg 下载设置
     */
    void handleDownload(DownloadItem info, DownloadCallback callback, DownloadSetting cfg);
}
