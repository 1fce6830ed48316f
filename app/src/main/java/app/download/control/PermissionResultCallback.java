package app.download.control;

/** Waits for the answer of a storage permission request, then checks again. */
public class PermissionResultCallback implements app.download.util.PermissionUtils.PendingRequest {
    private final DownloadState state;
    private final StoragePermissionChecker checker;

    public PermissionResultCallback(DownloadState state, StoragePermissionChecker checker) {
        this.state = state;
        this.checker = checker;
    }

    @Override
    public void onResult() {
        // Checks the permission again, so the callback hears its current state rather than the raw
        // answer.
        checker.check();
    }
}
