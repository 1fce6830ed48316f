/*
 * Reads and writes strings in the private "vtools" preferences file; getString gives null for a
 * missing key.
 */
package app.thread;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmetec.vtools.base.BaseApplication;

/**
 * The app's one key-value store: the preferences of BaseApplication.context.
 */
public class SpUtils {
    private static SharedPreferences preferences() {
        return BaseApplication.context.getSharedPreferences("vtools", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, and a read right after already sees the value in
        // memory.
        preferences().edit().putString(key, value).apply();
    }
}
