/*
 * Builds the app's information screens under Robolectric against the shared server: the course
 * grid in MainActivity and the H5Activity a tile opens, the help and about screens, the service
 * contact screen, and a feedback round trip through the server. setUp stores "app.privacy" as "0"
 * before any screen is built. Views are sized with layout, at 1080 pixels wide and up to 4000
 * high, so RecyclerView has made its item views before a test finds or clicks them.
 */
package com.evmetec.vtools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.evmetec.vtools.R;
import com.evmetec.vtools.TestServer;
import com.evmetec.vtools.ui.common.AboutActivity;
import com.evmetec.vtools.ui.common.FeedbackActivity;
import com.evmetec.vtools.ui.common.H5Activity;
import com.evmetec.vtools.ui.common.HelpActivity;
import com.evmetec.vtools.ui.common.PayActivity;
import com.evmetec.vtools.ui.common.ServiceActivity;
import com.evmetec.vtools.ui.common.ServiceWxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.thread.SpUtils;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        SpUtils.putString("app.privacy", "0");
    }

    private static void layout(View root) {
        // EXACTLY fixes the width at 1080, while AT_MOST lets the content choose a height up to
        // 4000, which layout then uses.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    @Test
    public void courseTileOpensItsPageAndAHeaderDoesNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewBinding.rbCourse.performClick();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        layout(grid);
        // Position 0 is a section header, and clicking it starts nothing; position 2 is a tile
        // that opens H5Activity with its page address in "url".
        assertEquals("去水印教程 ", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_head)).getText().toString());
        grid.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        grid.getChildAt(2).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://tutorial.example/teach/photo_no_mark_local.html", page.getStringExtra("url"));

        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        assertEquals(page.getStringExtra("url"), shadowOf(h5.viewBinding.webview).getLastLoadedUrl());
        // A request and an error built by hand let the WebViewClient's onReceivedError run as for
        // a failed main-frame load; code -2 is WebViewClient.ERROR_HOST_LOOKUP.
        WebResourceRequest request = new WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(page.getStringExtra("url")); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        shadowOf(h5.viewBinding.webview).getWebViewClient().onReceivedError(h5.viewBinding.webview, request, error);
        // The error hides the webview, and the reload button shows it again.
        assertEquals(View.GONE, h5.viewBinding.webview.getVisibility());
        h5.findViewById(R.id.button_reload).performClick();
        assertEquals(View.VISIBLE, h5.viewBinding.webview.getVisibility());
    }

    @Test
    public void courseGridKeepsEvenGapsWithFourSpansAndAHeaderView() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewBinding.rbCourse.performClick();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        layout(grid);
        ((GridLayoutManager) grid.getLayoutManager()).setSpanCount(4);
        ((BaseQuickAdapter<?, ?>) grid.getAdapter()).addHeaderView(new View(main));
        layout(grid);
        // density turns dp into pixels: at 2.0 the outer margins would be 30 pixels and the gaps
        // 20.
        float dp = main.getResources().getDisplayMetrics().density;
        // the second section's first row: data items 4 to 7, one adapter position on for the header view
        View first = grid.findViewHolderForAdapterPosition(5).itemView;
        assertEquals((int) (15 * dp), first.getLeft());
        // Between the four items of the row each gap is 10 dp, and the row sits 15 dp in from both
        // sides of the 1080 width.
        for (int pos = 5; pos < 8; pos++) {
            View left = grid.findViewHolderForAdapterPosition(pos).itemView;
            View right = grid.findViewHolderForAdapterPosition(pos + 1).itemView;
            assertEquals("gap after " + pos, (int) (10 * dp), right.getLeft() - left.getRight());
        }
        assertEquals((int) (15 * dp), 1080 - grid.findViewHolderForAdapterPosition(8).itemView.getRight());
    }

    @Test
    public void helpAndAboutRows() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        layout(help.viewBinding.getRoot());
        // The help list has four rows, the first titled with help_title_13.
        assertEquals(4, help.viewBinding.recyclerView.getAdapter().getItemCount());
        assertEquals(help.getString(R.string.help_title_13), ((TextView) help.viewBinding.recyclerView.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本 0.0.8", about.viewBinding.tvVersion.getText().toString());
        about.viewBinding.llUserProtocol.performClick();
        // The user protocol row opens a page whose "url" extra is the user_protocol_url string.
        assertEquals(about.getString(R.string.user_protocol_url), shadowOf(about).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void serviceRowsFollowTheStoredUser() {
        // A QQ number shows its row, a phone of "0" hides the phone row, and with show_wechat at
        // "1" the WeChat number fills tvWx2.
        SpUtils.putString("user.qq", "10000");
        SpUtils.putString("user.phone", "0");
        SpUtils.putString("user.show_wechat", "1");
        SpUtils.putString("user.wechat_num", "vtools-service");
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        assertEquals(View.VISIBLE, service.llQq.getVisibility());
        assertEquals(View.GONE, service.llPhone.getVisibility());
        assertEquals("vtools-service", service.tvWx2.getText().toString());
        service.llWx.performClick();
        assertEquals(ServiceWxActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        // Idling between the clicks runs the main-thread work left by the first one before the
        // second.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        service.tv_recharge.performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSubmittedThenListedWithItsReply() {
        // Logs in first, so the feedback is sent and listed under that user.
        TestServer.login("13600000001");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Submitting with empty content gets the validation toast.
        feedback.viewBinding.tvSubmit.performClick();
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        feedback.viewBinding.etContent.setText("保存失败怎么办");
        feedback.viewBinding.tvSubmit.performClick();
        // Waits for the success toast, then for the list to reload with exactly one question.
        TestServer.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.await(() -> feedback.viewBinding.recyclerView.getAdapter() != null && feedback.viewBinding.recyclerView.getAdapter().getItemCount() == 1);
        layout(feedback.viewBinding.getRoot());
        // an unanswered question shows no reply label
        assertFalse(feedback.viewBinding.recyclerView.getChildAt(0).findViewById(R.id.tv_reply_name).isShown());

        // The server answers the newest question; a second FeedbackActivity loads the list again
        // and must show both the question and the reply.
        server.reply(lastQuestion(), "请检查存储权限");
        FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TestServer.await(() -> again.viewBinding.recyclerView.getAdapter() != null);
        layout(again.viewBinding.getRoot());
        View row = again.viewBinding.recyclerView.getChildAt(0);
        assertEquals("保存失败怎么办", ((TextView) row.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("请检查存储权限", ((TextView) row.findViewById(R.id.tv_reply)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_reply).getVisibility());
    }

    private int lastQuestion() {
        // The last of questionCount entries, the question this test just sent.
        return server.questionCount() - 1;
    }
}
