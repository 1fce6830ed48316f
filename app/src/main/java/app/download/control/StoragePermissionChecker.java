/*
 * Checks the storage write permission and reports the result to the callback as granted or denied.
 */
package app.download.control;

import app.ad.download.callback.PermissionCallback;
import app.download.util.PermissionUtils;

/** Checks the storage permission a download needs and tells the callback. */
public class StoragePermissionChecker {
    private final DownloadState state;
    private final PermissionCallback callback;

    public StoragePermissionChecker(DownloadState state, PermissionCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    /**
     * Calls the callback once per check; PermissionResultCallback runs this again after a request
     * is answered.
     */
    public void check() {
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        if (PermissionUtils.hasPermission(permission)) callback.onGranted();
        else callback.onDenied(permission);
    }
}
