/*
 * Covers app start. WelcomeActivity routes to MainActivity under either ad-switch value and stays
 * put without a network, and MainActivity does its first-run work. nextScreen polls the welcome
 * screen's started activities because routing waits on server replies. The ad switch is server
 * state shared between tests, so it is reset to "0" afterwards. The last test follows
 * MainActivity's device reports, privacy dialog, tab broadcasts and delayed update-service start.
 */
package com.evmetec.vtools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evmetec.vtools.TestServer;
import com.evmetec.vtools.ui.common.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static Intent nextScreen(WelcomeActivity welcome) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so the lambda
        // stores it in the array on the call that finds it.
        TestServer.await(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void launcherLeadsToTheMainScreenWithItsTabs() {
        TestServer.get().setAdSwitch("0");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
        Intent next = nextScreen(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Running pending main-thread work lets the pager get its adapter and pages.
        shadowOf(Looper.getMainLooper()).idle();
        // Three tabs, with Mine at index 2 and the course tab at index 1.
        assertEquals(3, main.viewBinding.vpMain.getAdapter().getCount());
        main.viewBinding.rbMine.performClick();
        assertEquals(2, main.viewBinding.vpMain.getCurrentItem());
        main.viewBinding.rbCourse.performClick();
        assertEquals(1, main.viewBinding.vpMain.getCurrentItem());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void adSwitchOneGoesOnToTheMainScreenWithOrWithoutAnAd() {
        TestServer.get().setAdSwitch("1");
        try {
            WelcomeActivity loggedOut = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
            assertEquals(MainActivity.class.getName(), nextScreen(loggedOut).getComponent().getClassName());
            TestServer.login("13300000001");
            WelcomeActivity loggedIn = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
            assertEquals(MainActivity.class.getName(), nextScreen(loggedIn).getComponent().getClassName());
            assertEquals("1", app.thread.SpUtils.getString("ad.switch"));
        } finally {
            TestServer.get().setAdSwitch("0");
        }
    }

    @Test
    public void withoutNetworkTheSplashStaysWithItsToast() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null network info makes the app see no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
        assertEquals("请连接网络", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Even after pending work runs, no next screen may start.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void mainScreenBroadcastsPrivacyAndUpdateCheck() {
        stubs.server.ApiServer server = TestServer.get();
        int before = server.deviceReports().size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // first run: the OAID step ends in a device report of type 1
        TestServer.await(() -> server.deviceReports().size() > before);
        // The first report added since the count was taken is at index before.
        assertEquals("1", server.deviceReports().get(before).get("type").getAsString());
        assertEquals("first_oaid", app.thread.SpUtils.getString("first_oaid"));
        android.app.Dialog privacy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(com.evmetec.vtools.R.id.button_agree).performClick();
        assertTrue(!privacy.isShowing());
        // agreeing is kept: the next start shows no privacy dialog
        Robolectric.buildActivity(MainActivity.class).setup();
        // The latest dialog is still the one agreed to, so the second MainActivity opened none.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == privacy);

        // setPackage sends the broadcast to this app's receivers. The mine action switches the
        // pager to the Mine tab.
        main.sendBroadcast(new Intent("com.evmetec.vtools2mine").setPackage(main.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.viewBinding.vpMain.getCurrentItem());

        int reports = server.deviceReports().size();
        // The baidu action sends a device report of type "2".
        main.sendBroadcast(new Intent("com.evmetec.vtools2baidu").setPackage(main.getPackageName()));
        TestServer.await(() -> server.deviceReports().size() > reports);
        assertEquals("2", server.deviceReports().get(server.deviceReports().size() - 1).get("type").getAsString());

        // Moving the clock on 5 seconds lets the delayed update check start its service.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Intent update = shadowOf(main).getNextStartedService();
        assertEquals("com.zhaisoft.lib.updater.CheckUpdateService", update.getComponent().getClassName());
        assertTrue(update.getStringExtra("url").endsWith("update.txt"));
    }
}
