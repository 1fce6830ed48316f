package app.download.control;

import android.os.Environment;
import android.os.Message;

import com.ss.android.socialbase.downloader.g.c;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ad.download.event.DefaultDownloadEventData;
import app.ad.download.model.DownloadListener;
import app.download.Reporting.EventLogger;
import app.download.control.model.DownloadBundle;
import app.download.control.model.DownloadCache;
import app.download.util.SafeHandler;
import app.download.util.ToolUtils;
import app.downloader.service.StatusUtils;

/** The controller's view of its download: the bundle it works on and how a status reaches listeners. */
public class DownloadState {
    public DownloadBundle bundle;
    /**
     * Stays -1 until bind sets an id.
     */
    public long downloadId = -1L;
    public boolean statusReported;
    public PendingReporter pendingReporter;

    /** Reports the download's start once its size is known. */
    public interface PendingReporter {
    }

    /** The engine's listener: each info change goes to the controller as message 3. */
    public static class TaskItem implements app.downloader.core.listener.DownloadTaskItem {
        private final SafeHandler handler;

        public TaskItem(SafeHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onInfoChanged(c info) {
            // Message.obtain takes a message from the shared pool instead of allocating one for
            // each change.
            Message message = Message.obtain();
            message.what = 3;
            message.obj = info;
            handler.sendMessage(message);
        }
    }

    public void bind(long id) {
        downloadId = id;
        // getBundle never returns null and fills in a default callback and setting, but the
        // bundle's model can still be null.
        bundle = DownloadCache.CacheHolder.instance.getBundle(id);
    }

    /** Where downloads go when the model names no path: the public Download folder. */
    public String getSavePath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Null when no directory comes back, so callers must handle a null path.
        return dir == null ? null : dir.getPath();
    }

    /** Reports what a click on an existing download does: pause, resume or open. */
    public void handleInfoClick(c info, boolean confirm) {
        if (info == null) return;
        int ui = StatusUtils.toUiStatus(info.Y());
        // The ui mapping is checked first, so ui 1 or 2 wins before the raw -3 check.
        String label = ui == 1 ? "click_pause" : ui == 2 ? "click_continue" : info.Y() == -3 ? "click_install" : "click_start";
        EventLogger.Holder.instance.sendEvent(null, label, null, bundle);
    }

    /** The listeners of a controller, strong or soft, that are still there. */
    public static List<DownloadListener> getListeners(Map<Integer, Object> listeners) {
        ArrayList<DownloadListener> list = new ArrayList<>();
        // A null map gives an empty, modifiable list, never null.
        if (listeners == null) return list;
        for (Object value : listeners.values()) {
            // Soft references that have been cleared, and values that are not a DownloadListener,
            // are left out.
            Object listener = value instanceof SoftReference ? ((SoftReference<?>) value).get() : value;
            if (listener instanceof DownloadListener) list.add((DownloadListener) listener);
        }
        return list;
    }

    /** Tells the listeners the state of a download found at bind (null: none yet). */
    public void dispatchStatus(c info, DefaultDownloadEventData data, List<DownloadListener> listeners) {
        // With no info, listeners only hear onDownloadBegin and statusReported stays false.
        if (info == null) {
            for (DownloadListener listener : listeners) listener.onDownloadBegin();
            return;
        }
        data.updateFrom(info);
        // A d0 of zero or less gives 0 instead of dividing by zero. Otherwise the result is
        // truncated, e.g. 50 and 200 give 25, and 199 and 200 give 99.
        int progress = info.d0 > 0 ? (int) (info.u() * 100 / info.d0) : 0;
        for (DownloadListener listener : listeners) {
            // The same mapping runs for each listener, so all of them get the same callback.
            switch (StatusUtils.toUiStatus(info.Y())) {
                case 1:
                    listener.onDownloadProgress(data, progress);
                    break;
                case 2:
                    listener.onDownloadPaused(data);
                    break;
                case 3:
                    // Within ui 3, -3 reports onInstalled if the bundle's app is installed, else
                    // onDownloadSuccess. -1 reports failure with that value, and any other value
                    // reports begin.
                    if (info.Y() == -3) {
                        if (bundle != null && ToolUtils.isAppInstalled(bundle.model)) listener.onInstalled(data);
                        else listener.onDownloadSuccess(data);
                    } else if (info.Y() == -1) {
                        listener.onDownloadFailed(data, info.Y());
                    } else {
                        listener.onDownloadBegin();
                    }
                    break;
                default:
                    listener.onDownloadBegin();
            }
        }
        // Set only when info was present, after every listener has been called.
        statusReported = true;
    }
}
