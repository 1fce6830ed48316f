package app.downloader.core.log;

import android.util.Log;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): its log. */
public class Logger {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
