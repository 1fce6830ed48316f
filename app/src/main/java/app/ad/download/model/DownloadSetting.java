/*
 * Per-download options read and written by the download layer: retry count, timeout, enabled flag
 * and state queries, plus flags for permissions, link mode, toggling, compliance, manage tip,
 * download mode, auto-open and dialogs.
 */
package app.ad.download.model;

public interface DownloadSetting {
    int getRetryCount();
    void setRetryCount(int retryCount);
    void setEnabled(boolean enabled);
    int getTimeout();
    void setTimeout(int timeout);
    boolean isCancelled();
    boolean isPaused();
    boolean isAutoRetry();
    boolean isForceDownload();
    boolean getEnabled();

    // members the download controller reads
    boolean shouldIgnorePermission();
    int getLinkMode();
    boolean isToggleDownload();
    boolean isComplianceEnabled();
    boolean enableShowManageTip();
    int getDownloadMode();
    void setAutoOpenMode(int mode);
    void setEnableShowDialog(boolean enable);
}
