/*
 * Holds app name, version and build id, all null by default; the copy constructor takes the three
 * Strings from another instance.
 */
package dalnotix.config;

public class CrashInfo
{
    public String appName = null;
    public String appVersion = null;
    public String buildId = null;
    
    public CrashInfo()
    {
        // 默认构造函数
    }
    
    // 复制构造函数
    public CrashInfo(CrashInfo other)
    {
        this.appName = other.appName;
        this.appVersion = other.appVersion;
        this.buildId = other.buildId;
    }
}
