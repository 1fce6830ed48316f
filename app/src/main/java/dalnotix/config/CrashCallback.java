/*
 * Declares six hooks covering log generation, upload, stats and restart; only onBeforeUploadLog
 * and onGetCallbackInfo return values, a File and a String.
 */
package dalnotix.config;

import java.io.File;

public interface CrashCallback
{
    void onLogGenerated(File logFile, String logType);
    void onClientProcessLogGenerated(String processName, File logFile, String logType);
    File onBeforeUploadLog(File logFile);
    void onAddCrashStats(String statsType, int count, int threshold);
    String onGetCallbackInfo(String callbackType, boolean isCrashTime);
    void onCrashRestarting(boolean isCrashTime);
}
