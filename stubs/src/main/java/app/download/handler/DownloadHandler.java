package app.download.handler;

/** Engine side of the ad SDK's download engine stand-in: runs downloads; stop ends the task with this id. */
public interface DownloadHandler {
    void stop(int taskId);
}
