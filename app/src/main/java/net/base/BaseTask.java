package net.base;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A server check: run() requests the url it was given followed by its query over HTTP and hands
 * the response code and body to onResponse (code -1 and no body when the request fails).
 */
public abstract class BaseTask implements Runnable {
    protected final Context context;
    protected final String url;
    protected String query = "";

    public BaseTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * run ignores the return value.
     */
    public abstract boolean onResponse(int responseCode, byte[] responseData);

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            // query is appended as is and stays empty unless a subclass sets it.
            connection = (HttpURLConnection) new URL(url + query).openConnection();
            // 10 s to connect and 10 s per read. A timeout reaches the catch and gives code -1.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            // For codes 400 and up the body is on the error stream, and getInputStream would
            // throw.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream input = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = input.read(buffer)) > 0; ) body.write(buffer, 0, n);
                }
            }
            onResponse(code, body.toByteArray());
        } catch (Exception e) {
            // An exception thrown inside onResponse also lands here, so onResponse can be called a
            // second time.
            onResponse(-1, null);
        } finally {
            // Disconnects on every path, failures included.
            if (connection != null) connection.disconnect();
        }
    }
}
