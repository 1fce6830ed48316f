package app.downloader.core.impl;

import android.content.Context;

import com.ss.android.socialbase.downloader.g.c;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.downloader.core.listener.DownloadTaskItem;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): the info of every download, kept so a later bind finds it. */
public class DownloadInfoStore {
    private static final DownloadInfoStore INSTANCE = new DownloadInfoStore();
    private final Map<Integer, c> infos = new ConcurrentHashMap<>();

    public static DownloadInfoStore getInstance(Context context) {
        if (context != null && DownloadAppContext.getContext() == null) DownloadAppContext.setContext(context);
        return INSTANCE;
    }

    public c getDownloadInfo(int id) {
        return infos.get(id);
    }

    public c findDownloadInfo(String url, String path) {
        for (c info : infos.values()) {
            if (info.getUrl().equals(url) && (path == null || path.equals(info.e) || path.equals(info.X()))) return info;
        }
        return null;
    }

    public void put(c info) {
        infos.put(info.T(), info);
    }

    /** Forgets a download (stopping it), and deletes its file when asked. */
    public void clearDownloadData(int id, boolean deleteFile) {
        Thread worker = DownloadManager.getInstance().running.remove(id);
        if (worker != null) worker.interrupt();
        c info = infos.remove(id);
        DownloadManager.getInstance().listeners.remove(id);
        if (deleteFile && info != null && info.X() != null) new File(info.X()).delete();
    }

    public void removeMainThreadListener(int id) {
        DownloadManager.getInstance().listeners.remove(id);
    }

    public void setMainThreadListener(int id, DownloadTaskItem listener, boolean notify) {
        DownloadManager.getInstance().addListener(id, listener, null, true);
    }

    /** A finished download whose file is gone. */
    public boolean isFileMissing(c info) {
        return info.Y() == -3 && (info.X() == null || !new File(info.X()).isFile());
    }
}
