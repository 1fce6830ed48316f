/*
 * Stops one download task when run: it looks up the handler registered for the task id in the
 * shared registry and tells it to stop that id.
 */
package app.download.tasks;

import app.download.handler.DownloadHandler;
import app.download.handler.DownloadHandlerRegistry;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

public class DownloadStopTask implements Runnable {
    public final int taskId;
    public final DownloadHandleService service;

    public DownloadStopTask(DownloadHandleService service, int taskId) {
        this.service = service;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        try {
            DownloadHandlerRegistry downloader = DownloadHandlerRegistry.getInstance();
            DownloadHandler helper = downloader.getHandler(this.taskId);
            if (helper != null) {
                helper.stop(this.taskId);
            }
        } catch (Exception e) {
            // An exception during the stop is printed, not rethrown, so it does not propagate out
            // of run().
            e.printStackTrace();
        }
    }
}
