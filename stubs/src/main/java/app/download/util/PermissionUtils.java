package app.download.util;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.downloader.core.impl.DownloadAppContext;

/**
 * Engine side of the ad SDK's download engine stand-in: runtime permissions of downloads, and the
 * requests waiting for an answer by key, which the permission activity answers.
 */
public class PermissionUtils {
    public static final Map<String, PendingRequest> pendingRequests = new ConcurrentHashMap<>();

    public interface PendingRequest {
        void onResult();
    }

    public static boolean hasPermission(String permission) {
        return DownloadAppContext.getContext() != null
                && ContextCompat.checkSelfPermission(DownloadAppContext.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
