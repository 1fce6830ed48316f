package downloader.ipc.bridge;

import android.os.Environment;

import com.ss.android.socialbase.downloader.g.c;

import java.io.File;

import app.downloader.core.impl.DownloadAppContext;
import app.downloader.core.impl.DownloadInfoStore;

/** Download files: the default save folder, and saving a download's info. */
public class DownloadFileHelper {
    /** The app's external Download folder. */
    public static String getDefaultSavePath() {
        File dir = DownloadAppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Null when external storage is unavailable.
        return dir == null ? null : dir.getPath();
    }

    public static void saveInfo(c info, boolean notify) {
        // Stores the info through the application context's DownloadInfoStore.
        DownloadInfoStore.getInstance(DownloadAppContext.getContext()).put(info);
    }
}
