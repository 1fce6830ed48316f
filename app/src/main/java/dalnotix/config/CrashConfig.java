/*
 * Bundles the crash reporter's settings as public, non-final fields with inline defaults, so a
 * plain new CrashConfig() is already usable and any holder can change a value afterward. The tag
 * constructor replaces only logTag and leaves every other field at its default. The copy
 * constructor assigns all 54 fields from another instance. No field is checked against another
 * here, so limits and switches are taken exactly as set.
 */
package dalnotix.config;

public class CrashConfig
{
    // 基础配置
    public String logTag = "DalnoTix";                  // 日志标签
    /**
     * The URLs, appKey and processName start as null rather than empty, so code reading them must
     * handle an unset value.
     */
    public String uploadUrl = null;                     // 上传URL
    public String reportUrl = null;                     // 上报URL
    public String appKey = null;                        // 应用密钥
    /**
     * Both directories are relative paths with no leading slash, so they carry no base directory
     * of their own.
     */
    public String tagDirectory = "dalnotix/tags";       // 标签目录
    public String logDirectory = "dalnotix/logs";       // 日志目录
    public String processName = null;                   // 进程名称
    
    // 数值配置
    public int maxLogFiles = 20;                        // 最大日志文件数
    public int maxTagFiles = 10;                        // 最大标签文件数
    /**
     * Fields ending in Ms count milliseconds: retryDelayMs 1500 is 1.5 s and sessionTimeoutMs
     * 60000 is one minute, unlike the later fields ending in Sec.
     */
    public int retryDelayMs = 1500;                     // 重试延迟（毫秒）
    public int timeoutMs = 3000;                        // 超时时间（毫秒）
    public int sleepIntervalMs = 500;                   // 睡眠间隔
    public int pollIntervalMs = 1000;                   // 轮询间隔
    public int sessionTimeoutMs = 60000;                // 会话超时
    public int maxFieldLength = 32000;                  // 最大字段长度
    
    // 开关配置
    public boolean debugMode = false;                   // 调试模式
    public boolean enableNativeCrash = true;            // 启用 Native Crash
    public boolean enableJavaCrash = true;              // 启用 Java Crash
    public boolean enableOverlay = false;               // 启用悬浮窗
    public boolean uploadOnWifiOnly = false;            // 仅 WiFi 上传
    public boolean enableLogUpload = true;              // 启用日志上传
    public boolean enableCompression = true;            // 启用压缩
    public boolean enableTags = true;                   // 启用标签
    
    // 高级配置
    public String compressSuffix = ".gz";               // 压缩后缀
    /**
     * Byte limits use binary units: 1048576 is 1024 × 1024, one MiB, and maxTagBytes 819200 is 800
     * × 1024, 800 KiB; as ints, both cap at Integer.MAX_VALUE, about 2 GiB.
     */
    public int maxLogBytes = 1048576;                   // 最大日志字节
    public int maxTagBytes = 819200;                    // 最大标签字节
    /**
     * 1572864 is 1.5 × 1048576, 1.5 MiB, exactly half of maxUploadBytes below; held in a long,
     * unlike the two int limits above.
     */
    public long maxCacheBytes = 1572864L;               // 最大缓存字节
    public int retryCount = 3;                          // 重试次数
    public int maxStackDepth = 25;                      // 最大栈深度
    public int maxThreadCount = 20;                     // 最大线程数
    public int maxUploadBatch = 6;                      // 最大上传批次
    public int fileLimit = -1;                          // 文件数量限制
    
    // 重启策略
    public boolean enableAutoRestart = true;            // 启用自动重启
    public boolean enableCustomLog = false;             // 启用自定义日志
    
    // 高级特性
    public boolean enableDump = false;                  // 启用内存 Dump
    public boolean enableProfiling = false;             // 启用性能分析
    public int maxStackTraceLines = 50;                 // 最大堆栈行数
    public int maxRetryAttempts = 3;                    // 最大重试次数
    /**
     * These count seconds: flushIntervalSec 15 is 15000 ms, uploadIntervalSec 900 is 15 minutes
     * and cleanupIntervalSec 300 is 5 minutes; multiply by 1000 before comparing with the Ms
     * fields.
     */
    public int flushIntervalSec = 15;                   // 刷新间隔（秒）
    public int maxSessionCount = 10;                    // 最大会话数
    public int uploadIntervalSec = 900;                 // 上传间隔（秒）
    public int cleanupIntervalSec = 300;                // 清理间隔（秒）
    /**
     * 3145728 is 3 × 1048576, three times maxLogBytes.
     */
    public long maxUploadBytes = 3145728L;              // 最大上传字节
    public long reservedBytes = 0L;                     // 预留字节
    public long defaultFlags = 16386L;                  // 默认标志
    /**
     * hasCrashed and isInitialized are runtime state kept beside the settings, and the copy
     * constructor carries them over, so a copy of a live config keeps their current values.
     */
    public boolean hasCrashed = false;                  // 是否已崩溃
    public boolean isInitialized = false;               // 是否已初始化
    public boolean enableNetworkCheck = true;           // 启用网络检查
    public boolean enableDiskCheck = true;              // 启用磁盘检查
    public int logLevel = 2;                            // 日志级别
    public boolean enableFilter = false;                // 启用过滤器
    public boolean enableSampling = false;              // 启用采样
    
    // 其他配置
    public boolean enableDeduplication = true;          // 启用去重
    public boolean enableEncryption = false;            // 启用加密
    
    /**
     * Every field keeps the initializer value declared above.
     */
    public CrashConfig()
    {
        // 默认构造函数
    }
    
    /**
     * A null tag is stored as given and replaces the "DalnoTix" default.
     */
    public CrashConfig(String logTag)
    {
        this.logTag = logTag;
    }
    
    // 复制构造函数
    public CrashConfig(CrashConfig other)
    {
        // A null argument throws NullPointerException at this first read, before any field is set.
        // Each field is a primitive or an immutable String, so later edits to either object never
        // reach the other. A new field must be copied here too, or copies quietly fall back to its
        // default.
        this.logTag = other.logTag;
        this.uploadUrl = other.uploadUrl;
        this.reportUrl = other.reportUrl;
        this.appKey = other.appKey;
        this.tagDirectory = other.tagDirectory;
        this.logDirectory = other.logDirectory;
        this.processName = other.processName;
        this.maxLogFiles = other.maxLogFiles;
        this.maxTagFiles = other.maxTagFiles;
        this.retryDelayMs = other.retryDelayMs;
        this.timeoutMs = other.timeoutMs;
        this.sleepIntervalMs = other.sleepIntervalMs;
        this.pollIntervalMs = other.pollIntervalMs;
        this.sessionTimeoutMs = other.sessionTimeoutMs;
        this.maxFieldLength = other.maxFieldLength;
        this.debugMode = other.debugMode;
        this.enableNativeCrash = other.enableNativeCrash;
        this.enableJavaCrash = other.enableJavaCrash;
        this.enableOverlay = other.enableOverlay;
        this.uploadOnWifiOnly = other.uploadOnWifiOnly;
        this.enableLogUpload = other.enableLogUpload;
        this.enableCompression = other.enableCompression;
        this.enableTags = other.enableTags;
        this.compressSuffix = other.compressSuffix;
        this.maxLogBytes = other.maxLogBytes;
        this.maxTagBytes = other.maxTagBytes;
        this.maxCacheBytes = other.maxCacheBytes;
        this.retryCount = other.retryCount;
        this.maxStackDepth = other.maxStackDepth;
        this.maxThreadCount = other.maxThreadCount;
        this.maxUploadBatch = other.maxUploadBatch;
        this.fileLimit = other.fileLimit;
        this.enableAutoRestart = other.enableAutoRestart;
        this.enableCustomLog = other.enableCustomLog;
        this.enableDump = other.enableDump;
        this.enableProfiling = other.enableProfiling;
        this.maxStackTraceLines = other.maxStackTraceLines;
        this.maxRetryAttempts = other.maxRetryAttempts;
        this.flushIntervalSec = other.flushIntervalSec;
        this.maxSessionCount = other.maxSessionCount;
        this.uploadIntervalSec = other.uploadIntervalSec;
        this.cleanupIntervalSec = other.cleanupIntervalSec;
        this.maxUploadBytes = other.maxUploadBytes;
        this.reservedBytes = other.reservedBytes;
        this.defaultFlags = other.defaultFlags;
        this.hasCrashed = other.hasCrashed;
        this.isInitialized = other.isInitialized;
        this.enableNetworkCheck = other.enableNetworkCheck;
        this.enableDiskCheck = other.enableDiskCheck;
        this.logLevel = other.logLevel;
        this.enableFilter = other.enableFilter;
        this.enableSampling = other.enableSampling;
        this.enableDeduplication = other.enableDeduplication;
        this.enableEncryption = other.enableEncryption;
    }
}
