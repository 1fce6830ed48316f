/*
 * View of one download task that the download layer queries: app identity, file location, URLs and
 * headers, byte counts and progress, state flags, JSON configuration and ad-related fields. setTag
 * returns a DownloadItem, so calls can be chained on the result.
 */
package app.ad.download.model;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.ad.download.info.DownloadRecord;
import app.ad.download.info.DownloadSource;
import app.ad.downloader.model.DownloadState;

/**
 * 下载信息接口
 * 定义下载任务的核心信息和状态
 */
public interface DownloadItem {
    /**
     * Integer status. getState and the isPending, isPaused and isCompleted queries are separate
     * ways to read the task's state.
     */
    int getStatus();
    // 应用名称
    String getAppName();
    
    // 应用包名
    String getPackageName();
    
    // 应用版本名称
    String getAppVersion();
    
    // 应用版本号
    int getVersionCode();
    
    // 应用图标URL
    String getIconUrl();
    
    // MD5校验值
    String getMd5();
    
    // 下载链接列表
    List<String> getUrlList();
    
    // 文件名称
    String getName();
    
    // 文件标题
    String getTitle();
    
    // 文件描述
    String getDescription();
    
    // 文件名称
    String getFileName();
    
    // 保存路径
    String getSavePath();
    
    // MIME类型
    String getMimeType();
    
    // 文件总字节数
    long getTotalBytes();
    
    // 已下载字节数
    long getDownloadedBytes();

    String getErrorMessage();

    boolean isSilent();
    // 下载进度
    int getProgress();
    
    long getLastModified();
    
    // 下载记录
    DownloadRecord getDownloadRecord();
    
    // 校验和
    String getChecksum();
    
    // 请求头信息
    Map<String, String> getHeaders();
    
    // 备用URL列表
    List<String> getBackupUrls();
    
    // 是否支持断点续传
    boolean isSupportResume();
    
    // 是否强制更新
    boolean isForceUpdate();

    DownloadState getState();
    
    // 下载优先级
    int getPriority();
    
    // 是否显示通知
    boolean isShowNotification();
    
    JSONObject getJsonConfig();
    JSONObject getJsonExtra();
    
    boolean isPending();
    boolean isPaused();
    boolean isCompleted();
    DownloadSource getDownloadSource();

    DownloadItem setTag(String tag);

    // members the download controller reads
    long getId();
    /**
     * Single URL read by the controller, next to getUrlList and getBackupUrls, which give lists.
     */
    String getDownloadUrl();
    boolean isAd();
    String getLogExtra();
    /**
     * Together with setFilePath, this makes the file path the one value here that can be both read
     * and replaced after creation.
     */
    String getFilePath();
    void setFilePath(String filePath);
    Object getDeepLink();
    int getModelType();
    int getExecutorGroup();
    String getDownloadExtra();
    String getNotificationJumpUrl();
    boolean isShowToast();
    String getStartToast();
    boolean isOnlyWifi();
    long getExpectFileLength();
    boolean isNeedIndependentProcess();
    boolean isAutoInstall();
    boolean isShowNotificationForAutoResumed();
    JSONObject getDownloadSettings();
    JSONObject getExtraJson();
    /**
     * Sits beside getAppVersion; both return strings, and the interface does not tie them
     * together.
     */
    String getVersionName();
}
