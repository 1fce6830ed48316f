package app.download.handler;

/** Runs downloads for the engine; stop ends the task with this id. */
public interface DownloadHandler {
    void stop(int taskId);
}
