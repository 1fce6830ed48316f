package app.downloader.service;

import android.content.Context;

import org.json.JSONObject;

import app.downloader.core.settings.SettingsManager;

/**
 * Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): the install-guide plans of an ad download ("ah_plans"). The stand-in offers none of them
 * (each check answers code 1, "not available"), and shows no guide.
 */
public class PlanHelper {
    public static class R {
        public final int code;

        R(int code) {
            this.code = code;
        }
    }

    public static R checkPlan(JSONObject plan, SettingsManager settings) {
        return new R(1);
    }

    public static R checkPlanD(JSONObject plan) {
        return new R(1);
    }

    public static R checkPlanG(JSONObject plan, SettingsManager settings) {
        return new R(1);
    }

    public static boolean showUnknownSourceGuide(Context context, Object intent, JSONObject plan, int id, PlanCallback callback) {
        return false;
    }
}
