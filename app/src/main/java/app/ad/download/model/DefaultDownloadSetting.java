/*
 * Deprecated DownloadSetting with mostly fixed answers. Only the enabled flag round-trips through
 * its setter and getter. The retry count and timeout setters ignore their input and the getters
 * return 0. The remaining queries return constants, with auto retry reported as true and the
 * others false or 0.
 */
package app.ad.download.model;

/**
 * @description 默认下载设置
 */
@Deprecated
public class DefaultDownloadSetting implements DownloadSetting {
    /**
     * Starts enabled, so a fresh setting reports getEnabled() as true until setEnabled(false) is
     * called.
     */
    public boolean enabled = true;
    
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    @Override
    public boolean getEnabled() {
        return enabled;
    }
    
    @Override
    public int getRetryCount() {
        return 0;
    }
    
    @Override
    public void setRetryCount(int retryCount) {
    
    }
    
    @Override
    public int getTimeout() {
        return 0;
    }
    
    @Override
    public void setTimeout(int timeout) {
    
    }
    
    @Override
    public boolean isCancelled() {
        return false;
    }
    
    @Override
    public boolean isPaused() {
        return false;
    }
    
    @Override
    public boolean isAutoRetry() {
        return true;
    }
    
    @Override
    public boolean isForceDownload() {
        return false;
    }

    /**
     * Stored by setAutoOpenMode and setEnableShowDialog; the interface has no getter for either,
     * so they are read only through these public fields.
     */
    public int autoOpenMode;
    public boolean enableShowDialog = true;

    @Override
    public boolean shouldIgnorePermission() {
        return false;
    }

    @Override
    public int getLinkMode() {
        return 0;
    }

    @Override
    public boolean isToggleDownload() {
        return false;
    }

    @Override
    public boolean isComplianceEnabled() {
        return false;
    }

    @Override
    public boolean enableShowManageTip() {
        return false;
    }

    @Override
    public int getDownloadMode() {
        return 0;
    }

    @Override
    public void setAutoOpenMode(int mode) {
        autoOpenMode = mode;
    }

    @Override
    public void setEnableShowDialog(boolean enable) {
        enableShowDialog = enable;
    }
}
