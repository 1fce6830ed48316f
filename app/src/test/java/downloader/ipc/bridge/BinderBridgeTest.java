/*
 * Checks BinderBridge's conversions between local download objects and binder interfaces, sending
 * each call through a real Parcel. wire() wraps a local stub so that asInterface must build a
 * proxy. Each test wraps a local object, passes it over that wire and unwraps it on the far side.
 * Recorder logs each event with the download id and the thread, so the tests see which original
 * object got it and when.
 */
package downloader.ipc.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.b.h_2;
import com.ss.android.socialbase.downloader.e.a;
import com.ss.android.socialbase.downloader.g.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.download.base.listener.CheckCallback;
import app.sdk.core.download.base.listener.DownloadTaskItem;
import app.sdk.core.download.base.listener.PairListener;
import app.sdk.core.download.base.listener.TaskListenerExt;
import app.sdk.core.download.base.model.TaskHandle;
import app.sdk.core.download.base.model.TaskSnapshot;

@RunWith(RobolectricTestRunner.class)
public class BinderBridgeTest {
    /** Records each event with the thread it arrived on. */
    static class Recorder implements TaskListenerExt {
        final List<String> events = new ArrayList<>();

        private void add(String what, c info) {
            // An entry reads like "paused:7@main": the event name, the info's T() value, and
            // whether the current looper is the main one.
            events.add(what + ":" + info.T() + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other"));
        }

        public void onCreated(c info) { add("created", info); }
        public void onPending(c info) { add("pending", info); }
        public void onStarted(c info) { add("started", info); }
        public void onPaused(c info) { add("paused", info); }
        public void onCompleted(c info) { add("completed", info); }
        public void onRetrying(c info) { add("retrying", info); }
        public void onFailed(c info) { add("failed", info); }
        public void onCanceled(c info) { add("canceled", info); }
        public void onProgress(c info) { add("progress", info); }
        /**
         * Errors add the code from the error's a(), so a 1004 error is logged as
         * "error1004:7@main".
         */
        public void onError(c info, a e) { add("error" + e.a(), info); }
        public void onWarning(c info, a e) { add("warning", info); }
        public void onRetryError(c info, a e) { add("retryError", info); }
    }

    /** The binder as another process sees it: every call goes through a Parcel to the stub. */
    private static Binder wire(IInterface local) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Passes the raw code and both Parcels to the stub's own binder, so data is
                // marshalled and unmarshalled as in a cross-process call.
                return local.asBinder().transact(code, data, reply, flags);
            }

            @Override
            public IInterface queryLocalInterface(String descriptor) {
                // With no local interface found, asInterface cannot return the stub itself and
                // hands out a separate proxy. The assertNotSame in the pair test confirms this.
                return null;
            }
        };
    }

    private static TaskHandle remote(TaskHandle local) {
        return TaskHandle.Stub.asInterface(wire(local));
    }

    @Test
    public void snapshotCrossesTheBinderAndEventsReachTheOriginalListeners() throws Exception {
        c info = new c(7, "http://127.0.0.1/app.apk", "/sdcard/app.apk");
        info.u = "application/vnd.android.package-archive";
        info.d = "App";
        info.g = "{\"extra\":\"7\"}";
        TaskSnapshot local = new TaskSnapshot(info);
        Recorder main = new Recorder();
        Recorder sub = new Recorder();
        // Each listener is stored under its own hash code.
        local.putMainTask(main.hashCode(), main);
        local.putSubTask(sub.hashCode(), sub);
        // Allows only the download with id 7, never resumes and always retries. The far side calls
        // it through the binder.
        local.checkCallback = new CheckCallback() {
            public boolean isAllowed(c i) { return i.T() == 7; }
            public boolean isResumable(c i) { return false; }
            public boolean isRetryable(c i) { return true; }
        };

        TaskSnapshot other = BinderBridge.unwrapTaskHandle(remote(BinderBridge.wrapTaskSnapshot(local)));
        // A different object with equal fields shows the info was rebuilt from the Parcel rather
        // than shared.
        assertNotSame(info, other.downloadInfo);
        assertEquals(7, other.downloadInfo.T());
        assertEquals("http://127.0.0.1/app.apk", other.downloadInfo.getUrl());
        assertEquals(List.of(info.u, info.d, info.g), List.of(other.downloadInfo.u, other.downloadInfo.d, other.downloadInfo.g));
        assertTrue(other.checkCallback.isAllowed(other.downloadInfo));
        assertTrue(other.checkCallback.isRetryable(other.downloadInfo));

        other.taskMap.get(h_2.MAIN).onCreated(other.downloadInfo);
        other.taskMap.get(h_2.MAIN).onError(other.downloadInfo, new a(1004, "disk full"));
        // The sub listener gets its event during the call. The two main-task events wait on the
        // main looper and appear only after idle(). All three report @main.
        other.taskMap.get(h_2.SUB).onCompleted(other.downloadInfo);
        assertEquals(List.of("completed:7@main"), sub.events);
        assertTrue(main.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("created:7@main", "error1004:7@main"), main.events);
    }

    @Test
    public void pairCallCrossesTheBinderToTheLocalCallback() throws Exception {
        List<Integer> heard = new ArrayList<>();
        PairListener local = BinderBridge.wrapPairCallback((tag, label) -> {
            heard.add(tag);
            heard.add(label);
        });
        PairListener remote = PairListener.PairListenerStub.asInterface(wire(local));
        assertNotSame(local, remote);
        // wrapPairListener turns the remote binder back into a callable listener. Its onPair goes
        // over the wire to the lambda, which records tag 3, then label 9.
        BinderBridge.wrapPairListener(remote).onPair(3, 9);
        assertEquals(List.of(3, 9), heard);
        // For the stub's own binder, asInterface finds the local object and returns it unchanged.
        assertSame(local, PairListener.PairListenerStub.asInterface(local.asBinder()));
    }

    @Test
    public void nullInNullOutAndTaskLookups() throws Exception {
        // Each wrapper maps null to null rather than building an empty binder.
        assertNull(BinderBridge.wrapTaskSnapshot(null));
        assertNull(BinderBridge.unwrapTaskHandle(null));
        assertNull(BinderBridge.wrapTaskCallback(null, true));
        assertNull(BinderBridge.wrapCheckListener(null));

        TaskSnapshot local = new TaskSnapshot(new c(1, "u", "p"));
        SparseArray<DownloadTaskItem> subs = new SparseArray<>();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        subs.put(1, first);
        subs.put(2, second);
        local.putTasks(subs, h_2.SUB);
        TaskHandle handle = remote(BinderBridge.wrapTaskSnapshot(local));
        assertEquals(2, handle.countTasks(h_2.SUB.ordinal()));
        assertEquals(0, handle.countTasks(h_2.MAIN.ordinal()));
        // getTaskItem takes a position, not a SparseArray key. Position 1 is key 2, the second
        // recorder, and position 2 is past the end, so it gives null.
        assertEquals(second.hashCode(), handle.getTaskItem(h_2.SUB.ordinal(), 1).getTaskHash());
        assertNull(handle.getTaskItem(h_2.SUB.ordinal(), 2));
        // No callbacks were put under NOTIFICATION, so the handle returns null for it.
        // getTaskCount gives 0 here, although SUB holds two.
        assertNull(handle.getTaskCallbacks(h_2.NOTIFICATION.ordinal()));
        assertEquals(0, handle.getTaskCount());

        TaskSnapshot other = BinderBridge.unwrapTaskHandle(handle);
        assertEquals(2, other.countTasks(h_2.SUB));
        // the receiving side keys its copies by the listener's hash, smallest first
        Recorder lowest = first.hashCode() < second.hashCode() ? first : second;
        other.getTask(h_2.SUB, 0).onPaused(other.downloadInfo);
        // The copy's event reaches the original recorder without idling the looper. The info's id
        // here is 1.
        assertEquals(List.of("paused:1@main"), lowest.events);
        // eventSink is not carried across and stays null on the far side.
        assertSame(null, other.eventSink);
    }
}
