/*
 * Checks saving from VideoPlayActivity and PlayActivity into the DCIM/qushuiyin gallery folder,
 * for members, for non-members and when storage permission is denied. Setup grants write
 * permission and mounts external storage so that saves can reach the gallery. member() logs in and
 * sets level "2" so that saving is not sent to the pay screen. Each saved copy is compared byte
 * for byte with its source, which bytes() fills with seeded random content.
 */
package com.evmetec.vtools.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import com.evmetec.vtools.TestServer;
import com.evmetec.vtools.ui.common.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import app.thread.SpUtils;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    private ApiServer server;
    /**
     * Every save is looked for under this folder, by the source file's name.
     */
    private final File gallery = new File(Environment.getExternalStorageDirectory(), "DCIM/qushuiyin");

    @Before
    public void setUp() {
        server = TestServer.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static byte[] bytes(int size) {
        byte[] data = new byte[size];
        // Seeding with the size makes the content repeatable: the same size always gives the same
        // bytes.
        new Random(size).nextBytes(data);
        return data;
    }

    private void member() {
        TestServer.login("13500000001");
        // Level "2" is the lifetime level in the Mine tests, and it lets saving go ahead.
        SpUtils.putString("user.level", "2");
    }

    /**
     * In these tests, type 0 marks a video and type 3 a picture. The path may be a local file or a
     * server URL.
     */
    private static Intent result(String path, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("intent_path", path).putExtra("intent_type", type);
    }

    @Test
    public void memberSavesTheParsedVideoIntoTheGallery() throws Exception {
        member();
        byte[] video = bytes(300000);
        // Placing the video in the server's files folder serves it at files/saved.mp4, so saving
        // has to download it.
        Files.write(new File(server.files(), "saved.mp4").toPath(), video);
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, result(server.url() + "files/saved.mp4", 0)).setup().get();
        play.viewBinding.tvSave.performClick();
        TestServer.await(() -> "已保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(video, Files.readAllBytes(new File(gallery, "saved.mp4").toPath()));
        // The save button must be enabled again once saving ends.
        assertTrue(play.viewBinding.tvSave.isEnabled());
    }

    @Test
    public void failedVideoSaveSaysSoAndCanBeTriedAgain() {
        member();
        // gone.mp4 is never written, so the download fails.
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, result(server.url() + "files/gone.mp4", 0)).setup().get();
        play.viewBinding.tvSave.performClick();
        TestServer.await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(play.viewBinding.tvSave.isEnabled());
        // After the failure the loading overlay must be hidden.
        assertEquals(android.view.View.GONE, play.viewBinding.dialog.llLoading.getVisibility());
    }

    @Test
    public void pictureIsCopiedIntoTheGallery() throws Exception {
        member();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "out.jpg");
        Files.write(picture.toPath(), bytes(5000));
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, result(picture.getPath(), 3)).setup().get();
        assertEquals("保存图片", play.viewBinding.tvSave.getText().toString());
        play.viewBinding.tvSave.performClick();
        // Copying a local picture finishes within the click, so the toast is checked without
        // waiting.
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(new File(gallery, "out.jpg").toPath()));
    }

    @Test
    public void deniedPermissionSavesNothingAndSaysWhy() {
        member();
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, result("/none.mp4", 0)).setup().get();
        // Calls the denial listener directly, as if the storage request had been refused.
        new app.listeners.VideoSaveDenyListener<java.util.List<String>>(play)
                .onAction(java.util.Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // a permission the user always denies sends them to the permission settings page
        assertEquals("此功能需要申请存储权限，请手动打开应用程序权限！", ShadowToast.getTextOfLatestToast());
        // Only checks that some screen was started.
        assertTrue(shadowOf(play).getNextStartedActivity() != null);
        assertTrue(!new File(gallery, "none.mp4").exists());
    }

    @Test
    public void nonMemberIsSentToPay() {
        TestServer.login("13500000002");
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, result("/none.mp4", 0)).setup().get();
        play.viewBinding.tvSave.performClick();
        // Without a member level, tapping save opens PayActivity.
        assertEquals(PayActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerScreenPlaysAndSavesItsFile() throws Exception {
        member();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "player.mp4");
        Files.write(video.toPath(), bytes(20000));
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class,
                new Intent().putExtra("intent_path", video.getPath())).setup().get();
        // PlayActivity gives its path to the player and starts playback during setup.
        assertEquals(video.getPath(), play.viewBinding.mPlayerView.getVideoPath());
        assertTrue(play.viewBinding.mPlayerView.isPlaying());
        play.viewBinding.tvSave.performClick();
        TestServer.await(() -> "已保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(gallery, "player.mp4").toPath()));
        // The right title button closes the screen.
        play.viewBinding.title.tvRight.performClick();
        assertTrue(play.isFinishing());
    }
}
