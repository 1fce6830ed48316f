/*
 * Drives VideoWaterActivity through its link field and Go button against the shared TestServer.
 * setUp adds a small clip to the server's files and starts the screen. go() types text, clicks,
 * and waits until either the next activity starts or the button is enabled again with a toast
 * showing. The tests cover five cases: a share link opening the player, text with no link, a
 * logged-out user, a spent free use by a non-member, and a page with no video.
 */
package com.evmetec.vtools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evmetec.vtools.TestServer;
import com.evmetec.vtools.ui.common.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.thread.SpUtils;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class VideoWaterTest {
    private ApiServer server;
    private VideoWaterActivity screen;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        Files.write(new File(server.files(), "clip.mp4").toPath(), new byte[]{1, 2, 3});
        screen = Robolectric.buildActivity(VideoWaterActivity.class).setup().get();
    }

    private Intent go(String text) {
        screen.viewBinding.etUrl.setText(text);
        screen.viewBinding.tvGo.performClick();
        // A one-slot array lets the lambda hand the started intent back. next[0] stays null when
        // the wait ends on the toast path instead.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null
                || screen.viewBinding.tvGo.isEnabled() && ShadowToast.getLatestToast() != null);
        return next[0];
    }

    @Test
    public void sharedLinkIsParsedAndTheResultScreenOpens() {
        TestServer.login("13800000001");
        // the button stays within the screen once the logo and the help rows are in
        TestServer.await(() -> screen.viewBinding.imLogo.getDrawable() != null);
        int[] at = new int[2];
        screen.viewBinding.tvGo.getLocationOnScreen(at);
        // The Go button's bottom edge, its screen y plus its height, must not pass the display
        // height.
        assertTrue(at[1] + screen.viewBinding.tvGo.getHeight() <= screen.getResources().getDisplayMetrics().heightPixels);
        // The link sits between other words on both sides, so the screen has to cut the URL out of
        // the pasted text.
        Intent next = go("好看的视频 " + server.url() + "share/clip.mp4 复制此链接打开");
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.url() + "files/clip.mp4", next.getStringExtra("intent_path"));
        assertEquals(0, next.getIntExtra("intent_type", -1));
        // The first use by this account is recorded as free_use "1". The VIP test presets that
        // same value.
        assertEquals("1", SpUtils.getString("free_use"));
    }

    @Test
    public void textWithoutALinkIsRefused() {
        // Both refusals follow straight from the click, with no server wait. Blank input counts as
        // no link.
        screen.viewBinding.etUrl.setText("没有链接");
        screen.viewBinding.tvGo.performClick();
        assertEquals("请输入视频链接", ShadowToast.getTextOfLatestToast());
        screen.viewBinding.etUrl.setText("  ");
        screen.viewBinding.tvGo.performClick();
        assertEquals("请输入视频链接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // There is no TestServer.login call here, so the click goes to the login screen at once.
        screen.viewBinding.etUrl.setText(server.url() + "share/clip.mp4 ");
        screen.viewBinding.tvGo.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondFreeUseOfANonMemberShowsTheVipDialog() {
        TestServer.login("13800000002");
        // Marks the free use as spent before the click, so the dialog with tv_open appears and the
        // button stays usable.
        SpUtils.putString("free_use", "1");
        screen.viewBinding.etUrl.setText(server.url() + "share/clip.mp4 ");
        screen.viewBinding.tvGo.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(com.evmetec.vtools.R.id.tv_open) != null);
        assertTrue(screen.viewBinding.tvGo.isEnabled());
    }

    @Test
    public void pageWithoutAVideoShowsTheServerMessage() {
        TestServer.login("13800000003");
        // This link yields no video, so go() ends on the toast path and returns null. The toast
        // carries the server's message, and the screen stays open for another try.
        assertNull(go(server.url() + "files/logo.png "));
        assertEquals("没有找到视频", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.viewBinding.tvGo.isEnabled());
        assertFalse(screen.isFinishing());
    }
}
