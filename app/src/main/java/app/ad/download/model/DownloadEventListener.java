/*
 * DownloadListener that also receives a raw downloader event object through onDownloadEvent.
 */
package app.ad.download.model;

public interface DownloadEventListener extends DownloadListener {
    
    void onDownloadEvent(com.ss.android.socialbase.downloader.g.c info);
}
