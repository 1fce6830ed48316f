package app.download;

import com.ss.android.socialbase.downloader.g.c;

/** Stand-in for the ad SDK's download hooks (not served): the engine's storage check, finish hook and resume reminder. */
public class DownloadHooks {
    /** Checks the storage before a download; the stand-in engine always has room. */
    public static class StorageCheckCallback {
    }

    /** Told when a download's data is deleted. */
    public interface DownloadFinishCallback {
        void handle(c info);
    }

    /** Reminds the user of a paused download after a delay. */
    public static class DelayedNotifier {
        public static class Holder {
            public static final DelayedNotifier instance = new DelayedNotifier();
        }

        public Object pending;
        public int delaySecs;

        public void scheduleResume(Object record, int delaySecs) {
            this.pending = record;
            this.delaySecs = delaySecs;
        }
    }
}
