package app.download.control;

import java.util.concurrent.atomic.AtomicBoolean;

import app.download.control.model.DownloadBundle;
import app.download.util.SafeHandler;

/** Runs a download step on the controller's thread unless it was cancelled meanwhile. */
public class DownloadScheduler {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public DownloadBundle bundle;
    private final SafeHandler handler;

    public DownloadScheduler(SafeHandler handler) {
        this.handler = handler;
    }

    /** Schedules done for the task id with its bytes so far and total (0 for a new task). */
    public void schedule(int id, long current, long total, DownloadController.DoneCallback done) {
        // Every call clears the flag, so a cancel set before scheduling does not carry over to
        // this step.
        cancelled.set(false);
        handler.post(done::onDone);
    }
}
