/*
 * Drives the Mine tab of MainActivity with Robolectric against the shared test server: logging in
 * with an SMS code, showing the user id and membership labels, and logging out from the settings
 * screen. Each test builds MainActivity, taps the Mine radio button, then polls with
 * TestServer.await, because server replies are applied some time after the tap. Follow-on screens
 * are built from the intent MainActivity started last, so the tap must come before open is called.
 * Login and membership state live in SpUtils keys such as user.uid, user.level and user.token,
 * which later steps read back.
 */
package com.evmetec.vtools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evmetec.vtools.R;
import com.evmetec.vtools.TestServer;
import com.evmetec.vtools.ui.common.LoginActivity;
import com.evmetec.vtools.ui.common.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.thread.SpUtils;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MineLoginTest {
    private ApiServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.get();
        // Written before any MainActivity is built, so the stored privacy value is already in
        // place when the screen starts.
        SpUtils.putString("app.privacy", "0");
    }

    private void openMine() {
        // setup() runs create, start and resume, so the Mine tab can be tapped at once. The
        // controller is kept so tests can later pause and resume the screen to make it re-read
        // stored state.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.viewBinding.rbMine.performClick();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * If polling times out with an AssertionError, the assertEquals re-check fails with the
     * expected and actual label text rather than a bare timeout.
     */
    private void awaitText(int id, String expected) {
        try {
            TestServer.await(() -> expected.equals(text(id)));
        } catch (AssertionError e) {
            assertEquals(expected, text(id));
        }
    }

    /**
     * Checks that the started intent targets the expected class before building that activity from
     * it, so a wrong navigation fails here with both class names.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void loginFromMineThenLogoutInSettings() {
        openMine();
        // The logged-out label must be showing before the row is tapped, so that the tap opens the
        // login screen.
        awaitText(R.id.tv_login_name, "点击登录");
        main.findViewById(R.id.ll_login).performClick();
        LoginActivity login = open(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        login.viewBinding.etMobile.setText("13900000001");
        login.viewBinding.tvCode.performClick();
        // The code request is asynchronous. The server records the last code sent to each mobile,
        // and the test types that code back in.
        TestServer.await(() -> server.lastCode("13900000001") != null);
        login.viewBinding.etCode.setText(server.lastCode("13900000001"));
        login.viewBinding.tvLogin.performClick();
        TestServer.await(login::isFinishing);
        // Waiting for the uid before building the expected label keeps a null out of it.
        TestServer.await(() -> SpUtils.getString("user.uid") != null);
        // The expected text is built from the stored uid; for example, uid 42 gives "ID：42".
        awaitText(R.id.tv_login_name, "ID：" + SpUtils.getString("user.uid"));
        assertEquals("会员状态：未开通", text(R.id.tv_login_status));

        // While logged in, the same row opens SettingActivity instead of LoginActivity.
        main.findViewById(R.id.ll_login).performClick();
        SettingActivity settings = open(SettingActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("13900000001", settings.tvUserMobile.getText().toString());
        settings.tvExit.performClick();
        assertTrue(settings.isFinishing());
        // Pausing and resuming makes MainActivity refresh the Mine labels from the state that
        // logging out cleared.
        controller.pause().resume();
        awaitText(R.id.tv_login_name, "点击登录");
        assertEquals(View.GONE, main.findViewById(R.id.tv_login_status).getVisibility());
    }

    @Test
    public void mineStopsListeningForLoginWithItsView() {
        Intent login = new Intent("com.evmetec.vtools2login");
        openMine();
        // Counts the receivers registered for the login action while the Mine view exists.
        // Destroying the activity must remove exactly one of them.
        int listening = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(login).size();
        assertTrue(listening > 0);
        controller.pause().stop().destroy();
        assertEquals(listening - 1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(login).size());
    }

    @Test
    public void eachLevelHasItsLabels() {
        SpUtils.putString("user.mobile", "13900000002");
        SpUtils.putString("user.maturity_time", "2027-01-01");
        // Each row holds a level, the expected pay button text, and the expected status label. A
        // null button text means the button must be hidden, which is the case for level "2", whose
        // status has no expiry date.
        String[][] cases = {{"3", "立即续费", "会员状态：2027-01-01到期"}, {"1", "立即升级", "会员状态：2027-01-01到期"},
                {"2", null, "会员状态：终身"}, {"0", "立即开通", "会员状态：未开通"}};
        openMine();
        for (String[] c : cases) {
            SpUtils.putString("user.level", c[0]);
            // Resuming makes the screen re-read user.level after each change.
            controller.pause().resume();
            TextView pay = main.findViewById(R.id.tv_pay);
            // The status label and the button can update at different moments, so both are awaited
            // together.
            TestServer.await(() -> c[2].equals(text(R.id.tv_login_status))
                    && (c[1] == null ? pay.getVisibility() == View.GONE : c[1].equals(pay.getText().toString())));
            if (c[1] == null) {
                assertEquals(View.GONE, pay.getVisibility());
            } else {
                assertEquals(c[1], pay.getText().toString());
                assertEquals(View.VISIBLE, pay.getVisibility());
            }
        }
    }

    @Test
    public void loginRefusesAnEmptyMobileAndAWrongCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.viewBinding.tvCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login.viewBinding.etMobile.setText("13900000003");
        login.viewBinding.tvCode.performClick();
        TestServer.await(() -> server.lastCode("13900000003") != null);
        // Picks a code that cannot match the issued one: "000000", or "111111" if "000000" was
        // issued.
        login.viewBinding.etCode.setText("000000".equals(server.lastCode("13900000003")) ? "111111" : "000000");
        login.viewBinding.tvLogin.performClick();
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must store no token and must leave LoginActivity open.
        assertNull(SpUtils.getString("user.token"));
        assertTrue(!login.isFinishing());
    }
}
