/*
 * Runs small checks on several library parts: Kotlin runtime helpers, two HTTP check tasks,
 * CrashConfig's copy constructor, the battery and motion readers, BaseActivity and BaseFragment
 * with their view model, and NormalDialog. The HTTP tests start JDK HttpServer instances on free
 * local ports and stop them in finally. The base-screen test posts load states to the view model
 * and idles the main looper after each one, so the observers' work has run before the dialog
 * holder and toast are checked.
 */
package lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.cysion.wedialog.dialogs.NormalDialog;
import com.cysion.wedialog.listener.ListenerHolder;
import com.misatia.scommon.base.BaseActivity;
import com.misatia.scommon.base.BaseFragment;
import com.misatia.scommon.base.BaseViewModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.dialog.DialogHolder;
import app.state.LoadState;
import dalnotix.config.CrashConfig;
import device.info.BatteryInfo;
import device.info.MotionSensor;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import net.rallalin.AuthCheckTask;
import net.rallalin.StatusCheckTask;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void kotlinHelpers() {
        // Every thread-safety mode must give a lazy that is not built until read. Its initializer
        // must run once across two reads.
        for (LazyThreadSafetyMode mode : LazyThreadSafetyMode.values()) {
            AtomicInteger runs = new AtomicInteger();
            kotlin.Lazy<String> lazy = h.c.a(mode, () -> "v" + runs.incrementAndGet());
            assertFalse(lazy.isInitialized());
            assertEquals("v1", lazy.getValue());
            assertEquals("v1", lazy.getValue());
            assertEquals(1, runs.get());
        }
        assertEquals("x", h.c.a(() -> "x").getValue());

        Exception main = new Exception("main");
        Exception other = new Exception("other");
        // Throwable.addSuppressed throws when given the same exception. The helper is therefore
        // expected to skip that pair and keep only other.
        h.a.addSuppressed(main, main);
        h.a.addSuppressed(main, other);
        assertArrayEquals(new Throwable[]{other}, main.getSuppressed());

        Integer[] target = {0, 0, 0, 0};
        // The arguments are source, target, target offset 1, start 1 and end 4. Source items 2, 3
        // and 4 land in target slots 1 to 3, slot 0 stays 0, and target itself is returned.
        assertSame(target, h.f.d.copyInto(new Integer[]{1, 2, 3, 4, 5}, target, 1, 1, 4));
        assertArrayEquals(new Integer[]{0, 2, 3, 4}, target);

        List<String> built = h.f.h.a("a", "b");
        built.add("c");
        assertEquals(Arrays.asList("a", "b", "c"), built);
        assertEquals(Collections.emptyList(), h.f.h.b());
        // Empty input gives the empty list, one item gives a singleton, and a longer list comes
        // back as the same object.
        assertEquals(Collections.emptyList(), h.f.h.optimizeReadOnlyList(Arrays.asList()));
        List<String> one = h.f.h.optimizeReadOnlyList(Arrays.asList("only"));
        assertEquals(Collections.singletonList("only"), one);
        List<String> many = Arrays.asList("a", "b");
        assertSame(many, h.f.h.optimizeReadOnlyList(many));

        Map<String, Integer> into = new LinkedHashMap<>();
        into.put("kept", 0);
        // With a repeated key the later pair wins, giving 2. Entries already in the target map
        // stay.
        h.f.v.toMap(Arrays.asList(new Pair<>("a", 1), new Pair<>("a", 2)), into);
        assertEquals(2, (int) into.get("a"));
        assertEquals(0, (int) into.get("kept"));
    }

    private static HttpServer answering(byte[] body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Any path gets status 200 with this fixed body. Port 0 lets the system pick a free port.
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return server;
    }

    @Test
    public void serverChecksSetTheirFlags() throws Exception {
        // Only the body length differs between the two servers. The test expects the 37-byte reply
        // to set the auth flag and the 12-byte one to clear it.
        HttpServer ok = answering(new byte[37]);
        HttpServer other = answering(new byte[12]);
        try {
            String okUrl = "http://127.0.0.1:" + ok.getAddress().getPort() + "/check?v=";
            new AuthCheckTask(app, okUrl).run();
            assertTrue(com.pgl.sys.ces.b.c_3);
            new AuthCheckTask(app, "http://127.0.0.1:" + other.getAddress().getPort() + "/check?v=").run();
            assertFalse(com.pgl.sys.ces.b.c_3);
            // The flag is set first so the status response can be seen clearing it. onResponse
            // answers false both for 200 with a body and for 500 with a null body.
            com.pgl.sys.ces.b.d = true;
            StatusCheckTask status = new StatusCheckTask(app, okUrl);
            assertFalse(status.onResponse(200, "ok".getBytes()));
            assertFalse(com.pgl.sys.ces.b.d);
            assertFalse(status.onResponse(500, null));
        } finally {
            ok.stop(0);
            other.stop(0);
        }
    }

    @Test
    public void crashConfigCopyAndDeviceReaders() {
        CrashConfig config = new CrashConfig("tag");
        config.uploadUrl = "u";
        config.enableEncryption = true;
        CrashConfig copy = new CrashConfig(config);
        assertEquals("tag", copy.logTag);
        assertEquals("u", copy.uploadUrl);
        assertTrue(copy.enableEncryption);

        // Plugged 2 with level 45 of scale 100 is expected to read as "20045". The broadcast is
        // sent before the reader is asked.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 2)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
        assertEquals("20045", BatteryInfo.getInstance(app).getBatteryStatus());

        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        MotionSensor motion = MotionSensor.getInstance(app);
        motion.startListening();
        assertTrue(shadow.hasListener(motion));
        // The snapshot prints one decimal per axis, and 1.25 is expected as 1.2.
        SensorEvent event = org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{1.25f, -9.8f, 0f}).build();
        shadow.sendSensorEventToListeners(event);
        assertEquals("1.2,-9.8,0.0", motion.getSnapshot());
        // One startListening gives a count of 1, and the matching stopListening unregisters the
        // listener.
        assertEquals(1, motion.refCount);
        motion.stopListening();
        assertFalse(shadow.hasListener(motion));
    }

    public static class Model extends BaseViewModel {
    }

    /** Names its view model one class above the screen, as an app's own base screen would. */
    public abstract static class ModelScreen extends BaseActivity<Model> {
        @Override
        public void onCreate(Bundle state) {
            // Set before super.onCreate so the theme is in place when the base class builds the
            // screen.
            setTheme(com.evmetec.vtools.R.style.AppTheme);
            super.onCreate(state);
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initListener() {
        }

        Model model() {
            return getViewModel();
        }
    }

    /**
     * Declares no type argument itself, so the base class must find Model on ModelScreen, one
     * superclass up.
     */
    public static class Screen extends ModelScreen {
    }

    public abstract static class ModelPage extends BaseFragment<Model> {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initListener() {
        }
    }

    /**
     * Same shape for fragments: Model sits on ModelPage, not on Page.
     */
    public static class Page extends ModelPage {
    }

    @Test
    public void baseScreenFollowsItsViewModelState() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Model model = screen.model();
        // LOAD shows the shared loading dialog kept in DialogHolder.loadingDialog.
        model.state.setValue(LoadState.LOAD);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DialogHolder.loadingDialog.getDialog().isShowing());
        // a state other than the two ends the loading too
        model.state.setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        // Ending the loading dismisses the dialog, clears the holder to null and shows an empty
        // toast.
        assertNull(DialogHolder.loadingDialog);
        assertEquals("", ShadowToast.getTextOfLatestToast());
        model.state.setValue(LoadState.LOAD);
        shadowOf(Looper.getMainLooper()).idle();
        model.state.setValue(LoadState.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(DialogHolder.loadingDialog);

        Page page = new Page();
        // commitNow attaches the fragment at once, so its view model exists by the next line.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(page.getViewModel() instanceof Model);
    }

    @Test
    public void normalDialogButtons() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] calls = new int[2];
        // The first function counts positive clicks and the second counts negative ones. Each
        // returns Unit, as a Kotlin function must.
        NormalDialog dialog = NormalDialog.create("提示", "确定吗", new ListenerHolder(
                d -> { calls[0]++; return Unit.INSTANCE; }, d -> { calls[1]++; return Unit.INSTANCE; }));
        dialog.show(host.getSupportFragmentManager(), "n");
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog shown = (android.app.AlertDialog) dialog.getDialog();
        shown.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(1, calls[0]);
        // The positive button runs its listener but leaves the dialog open. Only the negative one
        // closes it, once the looper is idled.
        assertTrue(shown.isShowing());
        shown.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[1]);
        assertFalse(shown.isShowing());
    }
}
