package app.downloader.core.impl;

import com.ss.android.socialbase.downloader.b.h_2;
import com.ss.android.socialbase.downloader.g.c;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.downloader.core.listener.DownloadTaskItem;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): the running tasks (their worker threads), the tasks it holds, and the listeners each task tells. */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    public final Map<Integer, List<DownloadTaskItem>> listeners = new ConcurrentHashMap<>();
    public final Map<Integer, Thread> running = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** A task runs, or the engine holds it paused (-2) or failed (-1), so a click resumes it. */
    public DownloadTaskHandler getTaskHandler(int id) {
        return taskId -> {
            c info = DownloadInfoStore.getInstance(null).getDownloadInfo(taskId);
            return running.containsKey(taskId) || info != null && (info.Y() == -2 || info.Y() == -1);
        };
    }

    public void addListener(int id, DownloadTaskItem listener, h_2 type, boolean mainThread) {
        List<DownloadTaskItem> list = listeners.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) list.add(listener);
    }
}
