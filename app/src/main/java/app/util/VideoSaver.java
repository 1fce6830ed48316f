/*
 * Copies a video into DCIM/qushuiyin on external storage, from an http(s) address or a local file,
 * and returns the new file's path. One loop serves both sources: it reads 16 KB blocks, writes
 * them, and posts the percent to the main thread only when its whole-number value changes.
 */
package app.util;

import android.net.Uri;
import android.os.Environment;

import com.evmetec.vtools.view.CircleProgressView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.thread.ThreadManager;

/** Saves a video into the gallery folder DCIM/qushuiyin: downloads an address or copies a file. */
public class VideoSaver {
    /** Runs off the main thread; the progress view is updated on the main thread. Returns the saved path. */
    public static String save(String path, CircleProgressView progress) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/qushuiyin");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        boolean remote = path.startsWith("http://") || path.startsWith("https://");
        String name = remote ? Uri.parse(path).getLastPathSegment() : new File(path).getName();
        // A name without a dot, or an address without a path segment, gets a timestamped .mp4
        // name; an existing file of that name is overwritten.
        if (name == null || !name.contains(".")) name = "video_" + System.currentTimeMillis() + ".mp4";
        File target = new File(dir, name);
        HttpURLConnection connection = null;
        InputStream in;
        long total;
        if (remote) {
            connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status but 200 throws before the target file is opened.
            if (connection.getResponseCode() != 200) throw new IOException("HTTP " + connection.getResponseCode());
            // getContentLength gives -1 when the length is unknown; progress then stays at 0.
            total = connection.getContentLength();
            in = connection.getInputStream();
        } else {
            File source = new File(path);
            total = source.length();
            in = new FileInputStream(source);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[16384];
            long done = 0;
            int shown = -1;
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                // done * 100 is computed in long, so large files do not overflow: 8 MB of 32 MB
                // gives 25.
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // shown keeps a repeated percent from being posted again; percent is final so the
                // lambda can capture it.
                if (percent != shown && progress != null) {
                    shown = percent;
                    ThreadManager.mainHandler.post(() -> progress.setProgress(percent));
                }
            }
        } finally {
            // Try-with-resources closes both streams before this disconnect runs.
            if (connection != null) connection.disconnect();
        }
        return target.getPath();
    }
}
