/*
 * Callbacks a download reports through. Begin and start pass the item and an optional setting. The
 * other callbacks pass DownloadEventData for pause, progress, success, failure with an int reason,
 * cancellation and install.
 */
package app.ad.download.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.download.info.DownloadEventData;

public interface DownloadListener {
    
    void onDownloadBegin();
    
    void onDownloadStart(@NonNull DownloadItem info, @Nullable DownloadSetting setting);
    
    void onDownloadPaused(DownloadEventData data);
    
    void onDownloadProgress(DownloadEventData data, int progress);
    
    void onDownloadSuccess(DownloadEventData data);
    
    void onDownloadFailed(DownloadEventData data, int reason);
    
    void onDownloadCancelled(DownloadEventData data);

    void onInstalled(DownloadEventData data);
}
