package app.download.handler;

import android.util.SparseArray;

/** Engine side of the ad SDK's download engine stand-in: the handler that runs each task, by task id. */
public class DownloadHandlerRegistry {
    private static final DownloadHandlerRegistry INSTANCE = new DownloadHandlerRegistry();
    private final SparseArray<DownloadHandler> handlers = new SparseArray<>();

    public static DownloadHandlerRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(int taskId, DownloadHandler handler) {
        handlers.put(taskId, handler);
    }

    public synchronized DownloadHandler getHandler(int taskId) {
        return handlers.get(taskId);
    }
}
