/*
 * Exercises PayActivity against the test server: the goods list, which pay-type rows show for a
 * given server offer, the QR-code payment dialog, Alipay and WeChat replies, and the pay button's
 * enabled state after a failure. openPay logs a mobile in through TestServer, then waits for the
 * first good's name to load, so the rows and the price come from the server before any tap.
 * payWith selects a pay-type row and then taps pay. Each test uses its own mobile so that orders
 * and levels on the shared server don't mix. Tests that change the server's offer, its files or
 * the API URL restore them in finally blocks.
 */
package com.evmetec.vtools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evmetec.vtools.R;
import com.evmetec.vtools.TestServer;
import com.evmetec.vtools.ui.common.PayActivity;
import com.evmetec.vtools2.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import app.thread.SpUtils;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private ApiServer server;
    private PayActivity pay;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    private void openPay(String mobile) {
        TestServer.login(mobile);
        pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        // The first good's name appearing shows that the goods reply has been applied to the
        // screen.
        TestServer.await(() -> "年度会员".equals(text(R.id.name1)));
    }

    private String text(int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    /**
     * The row click selects the pay type, and the pay tap then places the order with that type.
     */
    private void payWith(int row) {
        pay.findViewById(row).performClick();
        pay.findViewById(R.id.tvPay).performClick();
    }

    @Test
    public void scanCodeOrderShowsTheCodeAndAPaidOrderRaisesTheLevel() {
        openPay("13700000001");
        assertEquals("永久会员", text(R.id.name2));
        // The price in the button label is that of the first good, which starts out selected.
        assertEquals("立即购买（￥68）", text(R.id.tvPay));
        payWith(R.id.llCode1);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog holds an image view for the QR code, and the pay button stays enabled while
        // the dialog shows.
        assertTrue(dialog.findViewById(R.id.image) != null);
        assertTrue(pay.findViewById(R.id.tvPay).isEnabled());

        // The latest order is marked paid on the server before the dialog is closed. The check
        // that the negative button triggers then finds the order paid, and PayActivity finishes.
        server.markPaid(server.lastOrderId());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServer.await(pay::isFinishing);
        // Sets the privacy value for the fresh MainActivity, as the Mine tests do.
        SpUtils.putString("app.privacy", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewBinding.rbMine.performClick();
        // The Mine tab shows this upgrade label for level "1", the level a paid order should give.
        TestServer.await(() -> ((TextView) main.findViewById(R.id.tv_pay)).getText().toString().equals("立即升级"));
        assertEquals("1", SpUtils.getString("user.level"));
    }

    @Test
    public void theCodesWheelStopsWhenTheCodeDoesNotLoad() {
        openPay("13700000006");
        // Moving the QR image out of the served folder makes loading it fail.
        File code = new File(server.files(), "qrcode.png");
        File away = new File(server.files(), "qrcode.away");
        assertTrue(code.renameTo(away));
        // a fresh Glide, so no code loaded by another test comes from its cache
        com.bumptech.glide.Glide.tearDown();
        try {
            payWith(R.id.llCode1);
            TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            View wheel = ShadowDialog.getLatestDialog().findViewById(R.id.progress);
            // After a failed load the progress wheel must hide instead of spinning on.
            TestServer.await(() -> wheel.getVisibility() == View.GONE);
        } finally {
            // Puts the image back so later tests can load it.
            away.renameTo(code);
        }
    }

    @Test
    public void oneGoodAndFewerPayTypesHideTheirRows() {
        // With one good and pay types "2" and "3", only the WeChat row and the first code row
        // should show, as asserted below.
        server.offer(1, "2", "3");
        try {
            openPay("13700000005");
            assertEquals(View.GONE, pay.findViewById(R.id.llGoods2).getVisibility());
            assertEquals(View.GONE, pay.findViewById(R.id.llZFB).getVisibility());
            assertEquals(View.VISIBLE, pay.findViewById(R.id.llWX).getVisibility());
            assertEquals(View.VISIBLE, pay.findViewById(R.id.llCode1).getVisibility());
            assertEquals(View.GONE, pay.findViewById(R.id.llCode2).getVisibility());
            assertEquals("立即购买（￥68）", text(R.id.tvPay));
        } finally {
            // Restores the offer of two goods and four pay types that the other tests expect.
            server.offer(2, "1", "2", "3", "4");
        }
    }

    @Test
    public void alipayAnswersUnpaid() {
        openPay("13700000002");
        payWith(R.id.llZFB);
        // The server answers Alipay orders as unpaid, which shows as the cancel toast while the
        // screen stays open.
        TestServer.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void wechatsAnswerReachesThePayScreen() throws Exception {
        openPay("13700000003");
        payWith(R.id.llWX);
        // WeChat is not installed here
        TestServer.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The app id from the order reply is stored even though starting WeChat failed.
        assertEquals("wx-stand-in", SpUtils.getString("wechat.appid"));

        // An answer of -2 gives the cancel toast and keeps the screen open. An answer of 0 shows
        // the waiting dialog, and the screen then finishes.
        wechatAnswers(-2);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(!pay.isFinishing());
        wechatAnswers(0);
        ArrayList<View> progress = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(progress, "正在等待微信支付结果...", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, progress.size());
        TestServer.await(pay::isFinishing);
    }

    /** WeChat starts the entry activity under the application id, with the answer to the payment. */
    private static void wechatAnswers(int errCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity");
        // The entry activity has to be exported, because WeChat, a separate app, starts it.
        assertTrue(app.getPackageManager().getActivityInfo(name, 0).exported);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().setComponent(name)).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The entry activity passes the answer on and must then finish itself.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void serverErrorReenablesThePayButton() {
        openPay("13700000004");
        String url = System.getProperty("vtools.api.url");
        // Points the API at a loopback port with no server, so the order request fails quickly.
        System.setProperty("vtools.api.url", "http://127.0.0.1:9/");
        try {
            payWith(R.id.llZFB);
            // The button is disabled at once while the order is in flight, and it must come back
            // on when the request fails.
            assertTrue(!pay.findViewById(R.id.tvPay).isEnabled());
            TestServer.await(() -> pay.findViewById(R.id.tvPay).isEnabled());
        } finally {
            System.setProperty("vtools.api.url", url);
        }
    }
}
