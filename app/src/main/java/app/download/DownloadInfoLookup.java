/*
 * Gives one shared lookup that finds a download's info by url through DownloadServiceHelper, using
 * the last non-null context it was handed.
 */
package app.download;

import android.content.Context;

import com.ss.android.socialbase.downloader.g.c;

import app.downloader.service.DownloadServiceHelper;

/** Finds a download's info by its url. */
public class DownloadInfoLookup {
    private static final DownloadInfoLookup INSTANCE = new DownloadInfoLookup();
    private Context context;

    /**
     * A null context keeps the earlier one; until a real context arrives, find passes null.
     */
    public static DownloadInfoLookup getInstance(Context context) {
        if (context != null) INSTANCE.context = context;
        return INSTANCE;
    }

    public c find(String url) {
        return DownloadServiceHelper.getInstance().getDownloadInfo(context, url);
    }
}
