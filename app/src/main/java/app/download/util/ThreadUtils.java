/*
 * Starts AsyncTasks on AsyncTask's shared thread pool, so several tasks can run at once instead of
 * one after another.
 */
package app.download.util;

import android.os.AsyncTask;

/** Runs the controller's background queries. */
public class ThreadUtils {
    public static final ThreadUtils instance = new ThreadUtils();

    @SuppressWarnings("unchecked")
    public void executeAsync(AsyncTask task, String[] params) {
        // The cast hands the strings to the task as its varargs array.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) params);
    }
}
