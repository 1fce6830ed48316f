/*
 * Contract for starting a download of a DownloadItem, with an optional context, settings and
 * callback.
 */
package app.ad.download.callback;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.download.model.DownloadCallback;
import app.ad.download.model.DownloadItem;
import app.ad.download.model.DownloadSetting;

public interface DownloadLauncher {
    void startDownload(@Nullable Context context, @NonNull DownloadItem info, @Nullable DownloadSetting settings, @Nullable DownloadCallback callback);
    
    /**
     * Same as startDownload, but it also carries a log-extra string and a non-null source string.
     */
    void startDownloadWithArgs(@Nullable Context context, @NonNull DownloadItem info, @Nullable DownloadSetting settings, @Nullable DownloadCallback callback, String logExtra, @NonNull String source);
}
