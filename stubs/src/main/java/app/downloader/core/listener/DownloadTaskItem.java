package app.downloader.core.listener;

import com.ss.android.socialbase.downloader.g.c;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): told of every change of a download's info. */
public interface DownloadTaskItem {
    void onInfoChanged(c info);
}
