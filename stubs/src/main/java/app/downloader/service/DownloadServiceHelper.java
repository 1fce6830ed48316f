package app.downloader.service;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.ss.android.socialbase.downloader.g.c;
import com.ss.android.socialbase.downloader.g.e_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.DownloadHooks;
import app.download.handler.DownloadHandlerRegistry;
import app.downloader.core.impl.DownloadAppContext;
import app.downloader.core.impl.DownloadInfoStore;
import app.downloader.core.impl.DownloadManager;
import app.downloader.core.listener.DownloadTaskItem;

/**
 * Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): really downloads. addDownloadTask fetches the url into the save path on a worker thread
 * and tells the request's listener (and listeners added later) on the main thread: status 1
 * started, 4 at each progress step, then -3 finished or -1 failed; a click on a running task
 * pauses it (-2), on a paused or failed one resumes it from the bytes it has, with the task's own
 * headers. Each running task is registered in DownloadHandlerRegistry, whose stop cancels it (-4).
 */
public class DownloadServiceHelper {
    private static final DownloadServiceHelper INSTANCE = new DownloadServiceHelper();
    private final Handler main = new Handler(Looper.getMainLooper());
    public DownloadHooks.DownloadFinishCallback deleteCallback;
    private final Map<Integer, List<e_2>> headers = new ConcurrentHashMap<>();

    public static DownloadServiceHelper getInstance() {
        return INSTANCE;
    }

    public c getDownloadInfo(Context context, String url) {
        return DownloadInfoStore.getInstance(context).findDownloadInfo(url, null);
    }

    public int addDownloadTask(DownloadRequestBuilder request) {
        DownloadAppContext.setContext(request.context);
        String name = request.fileName != null ? request.fileName : Uri.parse(request.url).getLastPathSegment();
        int id = DownloadAppContext.generateId(request.url, request.savePath);
        c info = new c(id, request.url, request.savePath);
        info.name = name == null ? "download_" + id : name;
        info.u = request.mimeType;
        info.g = request.downloadExtra;
        DownloadInfoStore.getInstance(request.context).put(info);
        if (request.listener != null) DownloadManager.getInstance().addListener(id, request.listener, null, true);
        headers.put(id, request.headers == null ? List.of() : request.headers);
        start(info);
        return id;
    }

    /** Pauses a running task, resumes a paused or failed one. */
    public void notifyStatusClick(Context context, int id, int status) {
        c info = DownloadInfoStore.getInstance(context).getDownloadInfo(id);
        if (info == null) return;
        Thread worker = DownloadManager.getInstance().running.get(id);
        if (worker != null) {
            info.b(-2);
            worker.interrupt();
        } else if (info.Y() == -2 || info.Y() == -1) {
            start(info);
        }
    }

    /** Cancels a running task (-4). */
    private void stop(int id) {
        c info = DownloadInfoStore.getInstance(null).getDownloadInfo(id);
        Thread worker = DownloadManager.getInstance().running.get(id);
        if (info != null && worker != null) {
            info.b(-4);
            worker.interrupt();
        }
    }

    private void start(final c info) {
        Thread worker = new Thread(() -> {
            try {
                fetch(info, headers.get(info.T()));
                if (info.Y() > 0) info.b(-3);
            } catch (IOException e) {
                if (info.Y() > 0) info.b(-1);
            } finally {
                DownloadManager.getInstance().running.remove(info.T());
                tell(info);
            }
        }, "download-" + info.T());
        DownloadManager.getInstance().running.put(info.T(), worker);
        DownloadHandlerRegistry.getInstance().register(info.T(), this::stop);
        info.b(1);
        tell(info);
        worker.start();
    }

    private void fetch(c info, List<e_2> headers) throws IOException {
        File file = new File(info.X());
        file.getParentFile().mkdirs();
        long have = file.isFile() && info.u() > 0 ? file.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
        if (headers != null) for (e_2 h : headers) connection.setRequestProperty(h.name, h.value);
        if (have > 0) connection.setRequestProperty("Range", "bytes=" + have + "-");
        try {
            int code = connection.getResponseCode();
            if (code != 200 && code != 206) throw new IOException("HTTP " + code);
            if (code == 200) have = 0;
            long length = connection.getContentLengthLong();
            info.d0 = length < 0 ? -1 : have + length;
            info.setCurBytes(have);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, have > 0)) {
                byte[] buffer = new byte[16384];
                long told = have;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (Thread.currentThread().isInterrupted()) return;
                    out.write(buffer, 0, n);
                    info.setCurBytes(info.u() + n);
                    if (info.u() - told >= 65536) {
                        told = info.u();
                        info.b(4);
                        tell(info);
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Tells the task's listeners, on the main thread, the info as it is now. */
    private void tell(c info) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        final c copy = c.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        main.post(() -> {
            List<DownloadTaskItem> list = DownloadManager.getInstance().listeners.get(copy.T());
            if (list != null) for (DownloadTaskItem listener : list) listener.onInfoChanged(copy);
        });
    }
}
