/*
 * Keeps one ApiServer, created on first use, for the whole test run, and on every get points the
 * app's main and alternate API URL properties at it. await drives Robolectric's main looper until
 * a test's condition holds. login and post speak plain HTTP to the same server the way the app
 * does, and login leaves the token and mobile number in SpUtils.
 */
package com.evmetec.vtools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

/** The app's server stand-in, in-process, and the app's settings pointed at it. */
public final class TestServer {
    /**
     * Created by the first get and reused for the rest of the run; get is synchronized so
     * concurrent callers share one instance.
     */
    private static ApiServer server;

    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                // Uploaded and stored files go under target/test-server-files; url() reports the
                // address the server actually uses.
                server = new ApiServer(0, new File("target/test-server-files"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Both hosts point at the same server, so requests to either one land here.
        System.setProperty("vtools.api.url", server.url());
        System.setProperty("vtools.api.alt_url", server.url());
        return server;
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each pass moves the looper clock 10 ms and sleeps 10 ms, so the clock keeps roughly
            // to real time while background threads work.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the last pass posted before the caller checks its results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a new user in through the server, as LoginActivity does, and returns the token. */
    public static String login(String mobile) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("mobile", mobile);
        // Asks for a code first; the server records it, and lastCode reads it back for the login
        // body.
        post("api/get-mobile-code", body);
        body.addProperty("ver_code", get().lastCode(mobile));
        // The token comes from data.token in the login response and is stored under the keys
        // UserManager reads for being logged in.
        String token = post("api/login", body).getAsJsonObject("data").get("token").getAsString();
        app.thread.SpUtils.putString("user.token", token);
        app.thread.SpUtils.putString("user.mobile", mobile);
        return token;
    }

    public static com.google.gson.JsonObject post(String path, com.google.gson.JsonObject body) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(get().url() + path).openConnection();
            // setDoOutput makes HttpURLConnection send the body as a POST.
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // For an error status getInputStream throws an IOException, which is rethrown as an
            // IllegalStateException.
            try (java.io.InputStream in = c.getInputStream()) {
                return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
