/*
 * Describes the controller of a download button bound to an ad's app. Each setter returns a
 * DownloadAction, so setup calls can chain before bind. After that, handleAction takes the taps,
 * isRunning and getStopTime report state, and unbind or cancelDownload end the binding or the
 * download.
 */
package app.download.control;

import android.content.Context;

import app.ad.download.callback.DownloadHandler;
import app.ad.download.callback.ToggleCallback;
import app.ad.download.model.DownloadCallback;
import app.ad.download.model.DownloadItem;
import app.ad.download.model.DownloadListener;
import app.ad.download.model.DownloadSetting;

/** A download button bound to an ad's app: set it up, bind, handle taps, unbind. */
public interface DownloadAction {
    DownloadAction setModelId(long id);

    void clearCache();

    long getStopTime();

    DownloadAction addListener(int key, DownloadListener listener);

    DownloadAction setContext(Context context);

    DownloadAction setDownloadSetting(DownloadSetting setting);

    boolean isRunning();

    void handleAction(int actionType);

    DownloadAction setDownloadCallback(DownloadCallback callback);

    DownloadAction setDownloadHandler(DownloadHandler handler);

    void bind();

    boolean unbind(int flag);

    void cancelDownload(boolean deleteData);

    DownloadAction setDownloadModel(DownloadItem model);

    DownloadAction setToggleCallback(ToggleCallback callback);
}
