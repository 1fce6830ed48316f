/*
 * Helpers the download controller uses: a warning log with a stack trace, an installed-version
 * check against the package manager, a JSON put that swallows errors, and a first-non-empty pick.
 * isAppInstalled passes the model's package and version code to checkInstalled and returns that
 * result's isSuccess.
 */
package app.download.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.download.model.DownloadItem;
import app.download.control.GlobalEnv;
import app.download.control.model.ConnectionResult;

/** Small helpers of the download controller. */
public class ToolUtils {
    public static void logUnexpected() {
        // The new Throwable only supplies the caller's stack trace to the log; nothing is thrown.
        Log.w("DownloadController", "unexpected state", new Throwable());
    }

    /** The model's package is installed at its version or newer. */
    public static boolean isAppInstalled(DownloadItem model) {
        return model != null && checkInstalled(model.getPackageName(), model.getVersionCode(), model.getVersionName()).isSuccess();
    }

    public static void putSafely(JSONObject json, String key, Object value) {
        try {
            // putOpt skips the put when key or value is null; a JSONException, such as one for a
            // non-finite double, is printed and dropped.
            json.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String firstNonEmpty(String[] values) {
        // Returns null when values is empty or every entry is null or empty; a null array throws.
        for (String v : values) if (!TextUtils.isEmpty(v)) return v;
        return null;
    }

    /** 0 installed at the version or newer, 1 older version installed, 2 not installed (or no package). */
    public static ConnectionResult checkInstalled(String packageName, int versionCode, String versionName) {
        // No package name or no context gives code 2, the same as not installed.
        if (TextUtils.isEmpty(packageName) || GlobalEnv.getContext() == null) return new ConnectionResult(2);
        try {
            PackageInfo info = GlobalEnv.getContext().getPackageManager().getPackageInfo(packageName, 0);
            // Only versionCode is compared: installed 12 against wanted 10 gives 0, installed 9
            // gives 1; versionName plays no part.
            return new ConnectionResult(info.versionCode >= versionCode ? 0 : 1);
        } catch (PackageManager.NameNotFoundException e) {
            return new ConnectionResult(2);
        }
    }
}
