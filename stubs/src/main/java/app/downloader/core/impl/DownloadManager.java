package app.downloader.core.impl;

import com.ss.android.socialbase.downloader.b.h_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.downloader.core.listener.DownloadTaskItem;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): the running tasks (their worker threads) and the listeners each task tells. */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    public final Map<Integer, List<DownloadTaskItem>> listeners = new ConcurrentHashMap<>();
    public final Map<Integer, Thread> running = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public DownloadTaskHandler getTaskHandler(int id) {
        return running::containsKey;
    }

    public void addListener(int id, DownloadTaskItem listener, h_2 type, boolean mainThread) {
        List<DownloadTaskItem> list = listeners.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) list.add(listener);
    }
}
