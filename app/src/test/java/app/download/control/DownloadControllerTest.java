/*
 * Drives DownloadController under Robolectric against a local HTTP server that serves the same
 * random 300000-byte apk for every path and honours Range headers. Each test builds a model
 * pointing at that server, binds a controller with a Recorder listener and taps it through
 * handleAction. It then checks the order of events heard, the bytes written to the model's file
 * and, where it matters, the requests the server logged. JUnit makes a new instance for each test,
 * so the requests list starts empty each time. setUp starts the server and tearDown stops it.
 */
package app.download.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.evmetec.vtools.TestServer;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ad.base.model.ComplianceRecord;
import app.ad.base.model.DownloadMutableModel;
import app.ad.base.model.DownloadStatusRecord;
import app.ad.download.callback.DownloadLauncher;
import app.ad.download.info.DownloadEventData;
import app.ad.download.model.DownloadCallback;
import app.ad.download.model.DownloadItem;
import app.ad.download.model.DownloadListener;
import app.ad.download.model.DownloadSetting;
import app.download.tasks.DownloadStopTask;
import app.downloader.core.impl.DownloadInfoStore;

@RunWith(RobolectricTestRunner.class)
public class DownloadControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled from Random(7) in setUp, so every run serves the same bytes; it is also the expected
     * file content.
     */
    private final byte[] apk = new byte[300000];
    private HttpServer server;
    /** The Range and X-Caller headers of each request, in order. */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /** Records what a download button's listener hears, in order, without repeats. */
    static class Recorder implements DownloadListener {
        final List<String> heard = new CopyOnWriteArrayList<>();

        /**
         * Drops only an event equal to the one just before it, so a run of progress calls shows
         * once while a later repeat still shows.
         */
        private void add(String what) {
            if (heard.isEmpty() || !heard.get(heard.size() - 1).equals(what)) heard.add(what);
        }

        public void onDownloadBegin() { add("idle"); }
        public void onDownloadStart(DownloadItem info, DownloadSetting setting) { add("start"); }
        public void onDownloadPaused(DownloadEventData data) { add("paused"); }
        public void onDownloadProgress(DownloadEventData data, int progress) { add("progress"); }
        public void onDownloadSuccess(DownloadEventData data) { add("finished"); }
        public void onDownloadFailed(DownloadEventData data, int reason) { add("failed"); }
        public void onDownloadCancelled(DownloadEventData data) { add("cancelled"); }
        public void onInstalled(DownloadEventData data) { add("installed"); }
    }

    @Before
    public void setUp() throws Exception {
        new Random(7).nextBytes(apk);
        // Port 0 lets the system pick a free port; model() reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Paths containing slow pause 100 ms after each 15000-byte chunk, about 2 s for the 20
            // chunks, which leaves time to pause or stop mid-download.
            boolean slow = ex.getRequestURI().getPath().contains("slow");
            String range = ex.getRequestHeaders().getFirst("Range");
            // An absent header is recorded as the text null.
            requests.add(range + " " + ex.getRequestHeaders().getFirst("X-Caller"));
            // Keeps only the digits, so bytes=120000- gives 120000; no header, or bytes=0-, serves
            // the whole file with 200.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // Example: from 120000 sends 206 with bytes 120000-299999/300000 and a length of
            // 180000.
            if (from > 0) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
            ex.sendResponseHeaders(from > 0 ? 206 : 200, apk.length - from);
            for (int at = from; at < apk.length; at += 15000) {
                ex.getResponseBody().write(apk, at, Math.min(15000, apk.length - at));
                ex.getResponseBody().flush();
                if (slow) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // An interrupted sleep stops sending the rest of the body.
                        break;
                    }
                }
            }
            ex.close();
        });
        server.start();
        // Granted for every test; the permission test denies it again.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private DownloadMutableModel model(long id, String packageName) {
        DownloadMutableModel model = new DownloadMutableModel();
        model.id = id;
        // Uses the port of this test's own server; the file name repeats the id, so tests do not
        // share files.
        model.downloadUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/game" + id + ".apk";
        model.name = "game";
        model.packageName = packageName;
        model.fileName = "game" + id + ".apk";
        model.filePath = new File(app.getExternalFilesDir(null), "apks").getPath();
        return model;
    }

    /** A download button as an ad binds it; its handler confirms the download dialog. */
    private DownloadController bound(DownloadMutableModel model, Recorder recorder) {
        DownloadController controller = new DownloadController();
        controller.setContext(app).setDownloadModel(model).setDownloadSetting(new DownloadStatusRecord())
                .setDownloadCallback(new ComplianceRecord()).addListener(1, recorder);
        controller.bind();
        // Awaiting a non-empty list makes the starting state known before a test asserts on it.
        TestServer.await(() -> !recorder.heard.isEmpty());
        return controller;
    }

    /** A tap; the page's handler confirms the download dialog (the controller drops it after one use). */
    private static void tap(DownloadController controller) {
        controller.setDownloadHandler((item, callback, setting) -> controller.handler.sendEmptyMessage(4));
        controller.handleAction(1);
    }

    /**
     * A second controller bound to the same model hears only finished, so the finished download is
     * found again. Cancelling it deletes the file and its stored info, and unbinding clears the
     * listeners.
     */
    @Test
    public void tapDownloadsTheAppAndListenersHearItInOrder() throws Exception {
        DownloadMutableModel model = model(1001, "com.example.game");
        Recorder recorder = new Recorder();
        DownloadController controller = bound(model, recorder);
        assertEquals(List.of("idle"), recorder.heard);
        tap(controller);
        TestServer.await(() -> recorder.heard.contains("finished"));
        assertEquals(List.of("idle", "start", "progress", "finished"), recorder.heard);
        assertArrayEquals(apk, Files.readAllBytes(new File(model.filePath, model.fileName).toPath()));

        Recorder again = new Recorder();
        DownloadController second = bound(model, again);
        assertEquals(List.of("finished"), again.heard);

        second.cancelDownload(true);
        assertFalse(new File(model.filePath, model.fileName).exists());
        assertNull(DownloadInfoStore.getInstance(app).findDownloadInfo(model.downloadUrl, null));

        assertTrue(second.unbind(0));
        assertFalse(second.isRunning());
        assertTrue(second.listeners.isEmpty());
    }

    /**
     * The second tap, made during progress, pauses the download, and the third resumes it. Only
     * two requests reach the server: the second starts at the bytes on disk at the pause, and both
     * carry the model's X-Caller header. start is heard once.
     */
    @Test
    public void tapOnARunningDownloadPausesItAndTheNextTapGoesOnFromTheBytesKept() throws Exception {
        DownloadMutableModel model = model(1003, "com.example.slow");
        model.downloadUrl = model.downloadUrl.replace("game1003", "slow1003");
        model.headers = Map.of("X-Caller", "ad-1003");
        Recorder recorder = new Recorder();
        DownloadController controller = bound(model, recorder);
        tap(controller);
        TestServer.await(() -> recorder.heard.contains("progress"));
        tap(controller);
        TestServer.await(() -> recorder.heard.contains("paused"));
        long kept = new File(model.filePath, model.fileName).length();
        tap(controller);
        TestServer.await(() -> recorder.heard.contains("finished"));
        assertArrayEquals(apk, Files.readAllBytes(new File(model.filePath, model.fileName).toPath()));
        // null ad-1003 is the first request, which has no Range header.
        assertEquals(List.of("null ad-1003", "bytes=" + kept + "- ad-1003"), requests);
        assertEquals(1, Collections.frequency(recorder.heard, "start"));
    }

    /**
     * With storage denied, the download waits on the permission activity and runs only once the
     * grant comes back.
     */
    @Test
    public void withoutStoragePermissionTheDownloadAsksAndRunsAfterAGrant() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadMutableModel model = model(1004, "com.example.asked");
        Recorder recorder = new Recorder();
        DownloadController controller = bound(model, recorder);
        // the caller's own dialog confirms the download
        DownloadLauncher before = GlobalEnv.getDownloadUIFactory();
        GlobalEnv.setDownloadUIFactory(new DownloadLauncher() {
            public void startDownload(Context c, DownloadItem i, DownloadSetting s, DownloadCallback cb) {
                controller.handler.sendEmptyMessage(4);
            }

            public void startDownloadWithArgs(Context c, DownloadItem i, DownloadSetting s, DownloadCallback cb, String logExtra, String source) {
            }
        });
        try {
            controller.handleAction(1);
            TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        } finally {
            GlobalEnv.setDownloadUIFactory(before);
        }
        TTDelegateActivity asking = Robolectric.buildActivity(TTDelegateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(asking).getLastRequestedPermission().requestedPermissions);
        assertFalse(recorder.heard.contains("start"));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 0 in the results is PackageManager.PERMISSION_GRANTED; the grant is set on the app first
        // so the download can write once it goes on.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        TestServer.await(() -> recorder.heard.contains("finished"));
        assertTrue(asking.isFinishing());
        assertArrayEquals(apk, Files.readAllBytes(new File(model.filePath, model.fileName).toPath()));
    }

    @Test
    public void stopTaskStopsARunningDownload() {
        DownloadMutableModel model = model(1005, "com.example.stopped");
        model.downloadUrl = model.downloadUrl.replace("game1005", "slow1005");
        Recorder recorder = new Recorder();
        DownloadController controller = bound(model, recorder);
        tap(controller);
        TestServer.await(() -> recorder.heard.contains("progress"));
        // Stops the download from outside the controller; the last event going back to idle shows
        // the stop, and the file stays shorter than the apk.
        new DownloadStopTask(null, controller.downloadInfo.T()).run();
        TestServer.await(() -> recorder.heard.get(recorder.heard.size() - 1).equals("idle"));
        long length = new File(model.filePath, model.fileName).length();
        assertTrue(length < apk.length);
        assertFalse(recorder.heard.contains("finished"));
    }

    /**
     * The test app's own package is installed, so the model starts as installed and a tap opens
     * that package instead of downloading.
     */
    @Test
    public void installedAppOpensInsteadOfDownloading() {
        DownloadMutableModel model = model(1002, app.getPackageName());
        Recorder recorder = new Recorder();
        DownloadController controller = bound(model, recorder);
        assertEquals(List.of("installed"), recorder.heard);
        tap(controller);
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName(), opened.getComponent().getPackageName());
        assertFalse(recorder.heard.contains("start"));
    }
}
