/*
 * Deprecated data holder implementing DownloadCallback, whose public fields are returned directly
 * by the matching getters while members with no backing field return fixed values. Instances come
 * from the public no-arg constructor with fields set afterwards, or from the private constructor
 * that copies a Builder. None of the setters declared by DownloadCallback store anything.
 */
package app.ad.download.model;

import org.json.JSONObject;

/**
 * @description DownloadCallback的默认实现
 */
@Deprecated
public class AppDownloadInfo implements DownloadCallback {
    
    public String name;
    
    public boolean visible;
    
    public String iconUrl;
    
    public String packageName;
    
    public String versionName;
    
    public String md5;
    
    public String filePath;
    
    public String description;
    
    public Object extra;
    
    public boolean enabled;
    
    public String url;
    
    public AppDownloadInfo() {
    }
    
    /**
     * Copies all eleven Builder fields one to one; a field added to Builder must also be copied
     * here, or new instances keep its default.
     */
    private AppDownloadInfo(Builder builder) {
        this.name = builder.name;
        this.visible = builder.visible;
        this.iconUrl = builder.iconUrl;
        this.packageName = builder.packageName;
        this.versionName = builder.versionName;
        this.md5 = builder.md5;
        this.filePath = builder.filePath;
        this.description = builder.description;
        this.extra = builder.extra;
        this.enabled = builder.enabled;
        this.url = builder.url;
    }
    
    @Override
    public String getUrl() {
        return url;
    }
    
    @Override
    public String getName() {
        return name;
    }
    
    /**
     * There is no tag field, so the tag is always null.
     */
    @Override
    public String getTag() {
        return null;
    }
    
    @Override
    public String getIconUrl() {
        return iconUrl;
    }
    
    @Override
    public String getPackageName() {
        return packageName;
    }
    
    @Override
    public String getVersionName() {
        return versionName;
    }
    
    /**
     * The version code is not stored and is always 0, whatever versionName holds.
     */
    @Override
    public int getVersionCode() {
        return 0;
    }
    
    @Override
    public String getMd5() {
        return md5;
    }
    
    @Override
    public String getFilePath() {
        return filePath;
    }
    
    @Override
    public String getDescription() {
        return description;
    }
    
    @Override
    public Object getExtra() {
        return extra;
    }
    
    /**
     * Returns null rather than converting extra, as getExtraJson below also does, so callers must
     * handle null.
     */
    @Override
    public JSONObject getJsonExtra() {
        return null;
    }
    
    /**
     * The log extra is discarded and nothing reads it back.
     */
    @Override
    public void setLogExtra(String logExtra) {
    
    }
    
    @Override
    public boolean isVisible() {
        return visible;
    }
    
    @Override
    public boolean isEnabled() {
        return enabled;
    }
    
    /**
     * Progress is not recorded, so calls have no effect.
     */
    @Override
    public void setProgress(int progress) {
    
    }
    
    @Override
    public JSONObject getExtraJson() {
        return null;
    }
    
    /**
     * Mutable holder whose public fields mirror the outer class; booleans stay false and
     * references stay null until set.
     */
    public static final class Builder {
        public String name;
        
        public boolean visible;
        
        public String iconUrl;
        
        public String packageName;
        
        public String versionName;
        
        public String md5;
        
        public String filePath;
        
        public String description;
        
        public Object extra;
        
        public boolean enabled;
        
        public String url;
        
        public Builder() {
        }
    }
}
