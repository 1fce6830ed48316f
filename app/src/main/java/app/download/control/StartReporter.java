package app.download.control;

/** Reports a download's start once the engine knows its size. */
public class StartReporter implements DownloadState.PendingReporter {
    public final DownloadState state;

    public StartReporter(DownloadState state) {
        this.state = state;
    }
}
