/*
 * Each EventLogger method only writes one debug line under the tag "ad-download-event", built from
 * some of its arguments, and sends nothing. Holder keeps one shared instance.
 */
package app.download;

import android.util.Log;

import com.ss.android.socialbase.downloader.g.c;

import org.json.JSONObject;

/** Stand-in for the ad SDK's analytics reporting (not served): events are written to the log. */
public class Reporting {
    public static class EventLogger {
        public static class Holder {
            public static final EventLogger instance = new EventLogger();
        }

        private static void log(String what) {
            Log.d("ad-download-event", what);
        }

        public void reportClick(long id, int type) {
            log("click " + id + " " + type);
        }

        public void sendLabelEvent(String label, JSONObject json, long id) {
            log(label + " " + id + " " + json);
        }

        public void sendEvent(String tag, String label, JSONObject json, Object bundle) {
            log(tag + " " + label + " " + json);
        }

        public void reportDialogClick(long id, boolean confirm, int type) {
            log("dialog " + id + " " + confirm + " " + type);
        }

        public void reportDownloadStart(long id, int type, c info) {
            log("start " + id + " " + type);
        }

        public void sendRecordEvent(String tag, String label, JSONObject json, Object record) {
            log(tag + " " + label + " " + json);
        }

        public void sendStatusEvent(String tag, String label, JSONObject json, int status, int fileStatus, Object bundle) {
            log(tag + " " + label + " " + status + " " + fileStatus);
        }
    }
}
