package app.ad.download.model;

import org.json.JSONObject;

/** The app behind an ad download: what it is and how a click on it is handled. */
public interface DownloadCallback {
    String getUrl();

    String getName();

    String getTag();

    String getIconUrl();

    String getPackageName();

    String getVersionName();

    int getVersionCode();

    String getMd5();

    String getFilePath();

    String getDescription();

    Object getExtra();

    JSONObject getJsonExtra();

    void setLogExtra(String logExtra);

    boolean isVisible();

    boolean isEnabled();

    void setProgress(int progress);

    JSONObject getExtraJson();

    /** 0: a click on the download button goes straight to the download (no toggle callback first). */
    default int getClickMode() {
        // setDownloadCallback reads this once. Any value other than 0 turns direct mode off for
        // handleDownloadClick.
        return 0;
    }
}
