/*
 * Static helpers the download controller calls: reading a model's settings, testing statuses,
 * filling and merging JSON, sending compliance and market events through EventLogger, giving a
 * request a default save path, and launching an installed app or its market page. Each JSON write
 * here catches JSONException, so a bad value drops one field instead of aborting the event.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.socialbase.downloader.g.c;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.ad.base.model.DownloadMutableModel;
import app.ad.download.event.DefaultDownloadEventData;
import app.ad.download.model.DownloadItem;
import app.download.Reporting.EventLogger;
import app.download.control.JsonChunkStrategy;
import app.download.control.model.DownloadBundle;
import app.download.control.model.MarketOpenResult;
import app.downloader.core.settings.SettingsManager;
import app.downloader.service.DownloadRequestBuilder;
import downloader.ipc.bridge.DownloadFileHelper;

/** Helpers of the download controller: settings, status, compliance reports, opening apps and markets. */
public class CommonUtils {
    public static JsonChunkStrategy defaultChunkStrategy;

    public static SettingsManager getSettings(DownloadItem model) {
        // A null model passes null settings to forSettings.
        return SettingsManager.forSettings(model == null ? null : model.getDownloadSettings());
    }

    /** A status of a download that is under way. */
    public static boolean isActiveStatus(int status) {
        // Zero, negative values and 11 count as not under way: 3 gives true, 11 gives false.
        return status > 0 && status != 11;
    }

    public static long getLong(JSONObject json, String key) {
        // optLong gives 0 for a missing key or a value that cannot be read as a number.
        return json.optLong(key);
    }

    public static void reportComplianceError(int code, DownloadBundle bundle) {
        JSONObject json = new JSONObject();
        try {
            json.put("error_code", code);
        } catch (JSONException ignored) {
        }
        EventLogger.Holder.instance.sendEvent(null, "lp_compliance_error", json, bundle);
    }

    public static void logComplianceFailure() {
        Log.w("DownloadController", "compliance check failed");
    }

    /** Copies every key of from into into. */
    public static void mergeJson(JSONObject into, JSONObject from) {
        // A key already in into is overwritten with from's value.
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                // opt returns the stored object itself, so nested objects and arrays end up shared
                // by both JSONObjects.
                into.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    /** Gives a request without a save path the default one: 0 when it had one, 1 when redirected, 2 when none. */
    public static int redirectSavePathIfEmpty(DownloadRequestBuilder request, String url) {
        // Traced: a non-empty savePath gives 0 and stays; an empty or null one takes the default
        // path, giving 1 when that is non-null and 2 when it is null. url is not read.
        if (!TextUtils.isEmpty(request.savePath)) return 0;
        request.savePath = DownloadFileHelper.getDefaultSavePath();
        return request.savePath == null ? 2 : 1;
    }

    public static JSONObject getDownloadSettingJson(DownloadItem model) {
        JSONObject json = model.getDownloadSettings();
        // A model without settings gets a fresh empty object; a null model throws.
        return json == null ? new JSONObject() : json;
    }

    /** An ad model the controller tracks the status of. */
    public static boolean isStatusTracked(DownloadItem model) {
        return model instanceof DownloadMutableModel && model.isAd();
    }

    /** Opens the installed app of the bundle. */
    public static boolean tryOpenApp(DownloadBundle bundle) {
        Context context = app.download.control.GlobalEnv.getContext();
        // getLaunchIntentForPackage gives null for a missing package or one without a launcher
        // activity; then nothing starts and false is returned.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(bundle.model.getPackageName());
        if (launch == null) return false;
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an activity.
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public static MarketOpenResult openMarket(Context context, DownloadBundle bundle, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return new MarketOpenResult("open_market", 5, 0);
        } catch (ActivityNotFoundException e) {
            return new MarketOpenResult("open_market_failed", 6, 1);
        }
    }

    public static void reportMarketOpen(String label, JSONObject json, DownloadBundle bundle) {
        EventLogger.Holder.instance.sendEvent(null, label, json, bundle);
    }

    public static void putDownloadInfo(c info, JSONObject json) {
        try {
            // A failed put stops the ones after it; fields put earlier stay in json.
            json.put("download_id", info.T());
            json.put("status", info.Y());
            json.put("cur_bytes", info.u());
            json.put("total_bytes", info.d0);
        } catch (JSONException ignored) {
        }
    }

    /** Keeps the bytes so far within the total. */
    public static void normalizeState(DefaultDownloadEventData data) {
        // Clamps only when a total is known: 150 of 100 becomes 100, while any count with total 0
        // stays.
        if (data.totalBytes > 0 && data.currentBytes > data.totalBytes) data.currentBytes = data.totalBytes;
    }

    /** A progress in percent, within 0..100. */
    public static int getProgress(int id, int progress) {
        // Clamps to 0..100: -5 gives 0, 130 gives 100; id does not affect the result.
        return Math.max(0, Math.min(100, progress));
    }
}
