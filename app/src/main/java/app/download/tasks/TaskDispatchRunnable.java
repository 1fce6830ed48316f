/*
 * Pushes one download info object to the DownloadTask items in two int-keyed maps by calling
 * onInfoUpdated on each non-null task. Tasks in taskMap get it whenever that map is non-null;
 * tasks in pendingTaskMap get it only when the info is non-null and its l() result is true. Each
 * map is locked while it is walked, so other code that locks the same map cannot change it
 * mid-loop.
 */
package app.download.tasks;

import android.util.SparseArray;
import app.download.model.DownloadTask;

public class TaskDispatchRunnable implements Runnable {
    public final SparseArray taskMap;
    public final com.ss.android.socialbase.downloader.g.c downloadInfo;
    public final SparseArray pendingTaskMap;

    public TaskDispatchRunnable(ListenerDispatcher dispatcher, SparseArray taskMap, com.ss.android.socialbase.downloader.g.c downloadInfo, SparseArray pendingTaskMap) {
        this.taskMap = taskMap;
        this.downloadInfo = downloadInfo;
        this.pendingTaskMap = pendingTaskMap;
    }

    @Override
    public void run() {
        if (taskMap != null) {
            synchronized (taskMap) {
                // The walk goes by index through keyAt, so items are reached in key order. A null
                // info is still passed on here, unlike in the pending pass.
                for (int i = 0; i < taskMap.size(); i++) {
                    int id = taskMap.keyAt(i);
                    DownloadTask item = (DownloadTask) taskMap.get(id);
                    if (item != null) {
                        item.onInfoUpdated(this.downloadInfo);
                    }
                }
            }
        }
        if (this.downloadInfo == null) {
            return;
        }
        // The pending map is only notified when the info's flag is set
        boolean isHandleInMainProcess = this.downloadInfo.l();
        if (isHandleInMainProcess && pendingTaskMap != null) {
            synchronized(pendingTaskMap) {
                for (int i = 0; i < pendingTaskMap.size(); i++) {
                    int id2 = pendingTaskMap.keyAt(i);
                    DownloadTask item2 = (DownloadTask) pendingTaskMap.get(id2);
                    if (item2 != null) {
                        item2.onInfoUpdated(this.downloadInfo);
                    }
                }
            }
        }
    }
}
