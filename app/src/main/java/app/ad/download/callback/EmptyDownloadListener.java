/*
 * No-op DownloadListener in which every callback has an empty body, so it can be passed wherever a
 * listener is required or subclassed to override only the events needed.
 */
package app.ad.download.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.download.info.DownloadEventData;
import app.ad.download.model.DownloadItem;
import app.ad.download.model.DownloadListener;
import app.ad.download.model.DownloadSetting;

public class EmptyDownloadListener implements DownloadListener {
    @Override
    public void onDownloadBegin() {
    
    }
    
    @Override
    public void onDownloadStart(@NonNull DownloadItem info, @Nullable DownloadSetting setting) {
    
    }
    
    @Override
    public void onDownloadPaused(DownloadEventData data) {
    
    }
    
    /**
     * The progress value is dropped along with the event data.
     */
    @Override
    public void onDownloadProgress(DownloadEventData data, int progress) {
    
    }
    
    @Override
    public void onDownloadSuccess(DownloadEventData data) {
    
    }
    
    @Override
    public void onDownloadFailed(DownloadEventData data, int reason) {
    
    }
    
    @Override
    public void onDownloadCancelled(DownloadEventData data) {
    
    }

    /**
     * Installs are ignored as well, so a subclass must override this to learn about them.
     */
    @Override
    public void onInstalled(DownloadEventData data) {
    }
}
