package app.downloader.service;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): 1 while a download runs, 2 when paused, 3 when it ended (done, failed, cancelled), 0 before it starts. */
public class StatusUtils {
    public static int toUiStatus(int status) {
        if (status == -2) return 2;
        if (status == -1 || status == -3 || status == -4) return 3;
        return status > 0 ? 1 : 0;
    }
}
