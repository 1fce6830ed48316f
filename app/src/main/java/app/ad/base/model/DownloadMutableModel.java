/*
 * Holds an ad app's download description in public fields that callers assign directly, and serves
 * them through the DownloadItem getters. Several getters read the same field, so one assignment
 * changes each of them, and many others return fixed values instead of any field. Only filePath
 * and tag have setters; everything else is set by writing the field.
 */
package app.ad.base.model;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.ad.download.info.DownloadRecord;
import app.ad.download.info.DownloadSource;
import app.ad.download.model.DownloadItem;
import app.ad.downloader.model.DownloadState;

/** An ad app's download model whose fields the caller sets; eventType is the controller's tracking mark. */
public class DownloadMutableModel implements DownloadItem {
    /**
     * DownloadCache.getRecord finds a started download by comparing this value, so changing it
     * after the download starts stops that lookup from matching.
     */
    public long id;
    /**
     * Read by getDownloadUrl and wrapped by getUrlList; DownloadTaskRecord copies it when it is
     * built, so a later change here does not reach an existing record.
     */
    public String downloadUrl;
    /**
     * Returned by both getName and getAppName; title is a separate field that only getTitle reads.
     */
    public String name;
    public String title;
    /**
     * PkgInfoQuery.canQuery needs this non-empty, with ad set, before a query can be made.
     */
    public String packageName;
    public String versionName;
    public int versionCode;
    public String md5;
    public String fileName;
    /**
     * Backs both getFilePath and getSavePath, so setFilePath changes both.
     */
    public String filePath;
    public String mimeType;
    public String logExtra;
    public boolean ad;
    public int modelType;
    public boolean showToast;
    public String startToast;
    public boolean showNotification;
    /**
     * downloadSettings is also returned by getJsonConfig, and extraJson by getJsonExtra; each pair
     * of getters hands out the same object.
     */
    public JSONObject downloadSettings;
    public JSONObject extraJson;
    public long eventType;
    public String tag;
    public Map<String, String> headers;

    public long getId() { return id; }
    public String getDownloadUrl() { return downloadUrl; }
    public String getName() { return name; }
    public String getTitle() { return title; }
    public String getPackageName() { return packageName; }
    public String getVersionName() { return versionName; }
    public int getVersionCode() { return versionCode; }
    public String getMd5() { return md5; }
    public String getFileName() { return fileName; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getMimeType() { return mimeType; }
    public String getLogExtra() { return logExtra; }
    public boolean isAd() { return ad; }
    public int getModelType() { return modelType; }
    public boolean isShowToast() { return showToast; }
    public String getStartToast() { return startToast; }
    public boolean isShowNotification() { return showNotification; }
    public JSONObject getDownloadSettings() { return downloadSettings; }
    public JSONObject getExtraJson() { return extraJson; }
    /**
     * Getters in this block that name no field return constants (null, 0 or false), and
     * isSupportResume is the one that returns true.
     */
    public Object getDeepLink() { return null; }
    public int getExecutorGroup() { return 0; }
    public String getDownloadExtra() { return null; }
    public String getNotificationJumpUrl() { return null; }
    public boolean isOnlyWifi() { return false; }
    public long getExpectFileLength() { return 0; }
    public boolean isNeedIndependentProcess() { return false; }
    public boolean isAutoInstall() { return false; }
    public boolean isShowNotificationForAutoResumed() { return false; }
    public int getStatus() { return 0; }
    public String getAppName() { return name; }
    public String getAppVersion() { return versionName; }
    public String getIconUrl() { return null; }
    /**
     * Builds a new one-element immutable list on each call; a null downloadUrl gives a list
     * holding null, not an empty list.
     */
    public List<String> getUrlList() { return Collections.singletonList(downloadUrl); }
    public String getDescription() { return null; }
    public String getSavePath() { return filePath; }
    public long getTotalBytes() { return 0; }
    public long getDownloadedBytes() { return 0; }
    public String getErrorMessage() { return null; }
    public boolean isSilent() { return false; }
    public int getProgress() { return 0; }
    public long getLastModified() { return 0; }
    public DownloadRecord getDownloadRecord() { return null; }
    public String getChecksum() { return md5; }
    public Map<String, String> getHeaders() { return headers; }
    public List<String> getBackupUrls() { return null; }
    public boolean isSupportResume() { return true; }
    public boolean isForceUpdate() { return false; }
    public DownloadState getState() { return null; }
    public int getPriority() { return 0; }
    public JSONObject getJsonConfig() { return downloadSettings; }
    public JSONObject getJsonExtra() { return extraJson; }
    public boolean isPending() { return false; }
    public boolean isPaused() { return false; }
    public boolean isCompleted() { return false; }
    public DownloadSource getDownloadSource() { return null; }

    /**
     * Stores the tag and returns this so calls can chain; there is no getter, so readers use the
     * public field.
     */
    public DownloadItem setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
