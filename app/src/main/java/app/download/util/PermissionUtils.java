package app.download.util;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.control.GlobalEnv;
import app.download.control.PermissionResultCallback;

/** Runtime permissions of downloads, and the requests waiting for an answer by key. */
public class PermissionUtils {
    public static final Map<String, PermissionResultCallback> pendingRequests = new ConcurrentHashMap<>();

    public static boolean hasPermission(String permission) {
        return GlobalEnv.getContext() != null
                && ContextCompat.checkSelfPermission(GlobalEnv.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
