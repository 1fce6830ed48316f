/*
 * Carries a crash report's text buffer and title, per-report switches, and four lists that stay
 * null until assigned.
 */
package dalnotix.config;

import java.util.ArrayList;

public class CrashLog
{
    public StringBuffer content;
    public String title;
    public boolean includeSystemInfo = true;
    public boolean includeThreads = true;
    public boolean isNative = false;
    public boolean isAnr = false;
    public boolean isSent = false;
    public boolean isCompressed = false;
    public ArrayList<String> logFileNames = null;     // 日志文件名列表
    public ArrayList<String> extraTags = null;        // 额外标签
    public ArrayList<String> attachmentPaths = null;  // 附件路径
    public ArrayList<Integer> pidList = null;         // PID 列表
    
    /**
     * The caller's StringBuffer is kept itself, not copied, so appends through either reference
     * change the same content.
     */
    public CrashLog(StringBuffer content, String title)
    {
        this.content = content;
        this.title = title;
    }
}
