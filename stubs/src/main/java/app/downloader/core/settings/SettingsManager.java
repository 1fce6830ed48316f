package app.downloader.core.settings;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): download settings read from JSON (global, per download, per request). */
public class SettingsManager {
    public static SettingsManager global = new SettingsManager(new JSONObject());
    private final JSONObject json;

    private SettingsManager(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public static SettingsManager forDownloadId(int id) {
        return global;
    }

    public static SettingsManager forSettings(JSONObject json) {
        return json == null ? global : new SettingsManager(json);
    }

    /** A key the global settings switch off ("disabled_keys": [..]). */
    public static boolean isDisabledKey(String key) {
        JSONArray keys = global.json.optJSONArray("disabled_keys");
        for (int i = 0; keys != null && i < keys.length(); i++) if (key.equals(keys.optString(i))) return true;
        return false;
    }

    public boolean getBoolean(String key, boolean fallback) {
        return json.optBoolean(key, fallback);
    }

    public int getInt(String key, int fallback) {
        return json.optInt(key, fallback);
    }

    public String getString(String key, String fallback) {
        return json.optString(key, fallback);
    }

    public JSONArray getJsonArray(String key) {
        return json.optJSONArray(key);
    }
}
