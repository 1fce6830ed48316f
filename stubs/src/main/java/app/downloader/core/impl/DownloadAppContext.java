package app.downloader.core.impl;

import android.content.Context;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): the engine's context and its task ids. */
public class DownloadAppContext {
    private static Context context;

    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** One id for one url and save path. */
    public static int generateId(String url, String savePath) {
        return ((url + "|" + savePath).hashCode() & 0x3fffffff) + 1;
    }
}
