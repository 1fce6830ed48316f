package app.download.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import app.ad.download.callback.DialogProvider;
import app.ad.download.callback.DownloadLauncher;
import app.ad.download.model.DownloadCallback;
import app.ad.download.model.DownloadItem;
import app.ad.download.model.DownloadSetting;
import app.downloader.core.impl.DownloadAppContext;

/**
 * The controller's environment: the context, the global download settings, the dialog that
 * confirms a download, the toast shown when one starts, and the dialog interceptor.
 */
public class GlobalEnv {
    /**
     * Only controls whether log() writes its debug line.
     */
    public static boolean debug;
    public static Object requestSender;
    public static com.bytedance.sdk.openadsdk.downloadnew.a.a.a interceptor;
    /**
     * getSettings hands out this same object, so every caller sees changes made through it.
     */
    private static final JSONObject settings = new JSONObject();

    /** The dialog that confirms a download; this default shows none, so nothing is confirmed. */
    private static DownloadLauncher downloadUIFactory = new DownloadLauncher() {
        // The default only logs when debug is on. No dialog appears and cb is never called.
        public void startDownload(Context c, DownloadItem i, DownloadSetting s, DownloadCallback cb) {
            log();
        }

        public void startDownloadWithArgs(Context c, DownloadItem i, DownloadSetting s, DownloadCallback cb, String logExtra, String source) {
            log();
        }
    };

    /** Shows the toast of a started download. */
    private static final DialogProvider toastHandler = new DialogProvider() {
        public void showDialog(int type, Context context, DownloadItem item, String msg, Drawable drawable, int flag) {
            // A null context shows nothing. The type, item, drawable and flag are ignored.
            if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

        public android.app.Dialog createDialog(app.ad.download.info.DownloadDialogInfo info) {
            // No dialog is built, and callers always get null.
            return null;
        }
    };

    public static void log() {
        if (debug) Log.d("DownloadController", "step");
    }

    public static Context getContext() {
        return DownloadAppContext.getContext();
    }

    public static void setContext(Context context) {
        // A null context is ignored, so the earlier one stays set.
        if (context != null) DownloadAppContext.setContext(context);
    }

    public static JSONObject getSettings() {
        return settings;
    }

    public static DownloadLauncher getDownloadUIFactory() {
        return downloadUIFactory;
    }

    /** The library's caller hands in its own dialog that confirms a download. */
    public static void setDownloadUIFactory(DownloadLauncher factory) {
        // No null check: passing null makes getDownloadUIFactory return null.
        downloadUIFactory = factory;
    }

    public static DialogProvider getToastHandler() {
        return toastHandler;
    }
}
