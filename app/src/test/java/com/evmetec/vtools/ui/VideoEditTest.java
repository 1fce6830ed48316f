/*
 * Runs the video tools from pick to output. A home tile opens the EasyPhotos picker, the picked
 * file is routed to VideoEditActivity, and that screen runs its tool and opens VideoPlayActivity
 * with the output path and type. Media writes test videos into Movies, and Media.probe reads back
 * width, height and seconds at indexes 0, 1 and 2, as the asserts use them. The intent_type extra
 * selects the tool: these tests use 4 for cut, 5 for rotate, 6 for mute, 7 for mirror, 8 for
 * reverse, 9 for GIF and 10 for speed. runTool waits out the Next button's tap guard and then
 * polls, because tools finish some time after the tap.
 */
package com.evmetec.vtools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evmetec.vtools.Media;
import com.evmetec.vtools.R;
import com.evmetec.vtools.TestServer;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import app.thread.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {
    private File movies;

    @Before
    public void setUp() {
        TestServer.get();
        SpUtils.putString("app.privacy", "0");
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
    }

    /** Home tile, picker (first file listed), and the screen the pick is routed to. */
    private Intent pickFrom(int tile) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tile).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EasyPhotosActivity.class.getName(), request.intent.getComponent().getClassName());
        // A result request also sits in the plain started-activity queue. Draining it here lets
        // the final getNextStartedActivity return the routed screen, not the picker.
        shadowOf(main).getNextStartedActivity();
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class, request.intent).setup().get();
        // The first child of the picker's content root is its file list, and clicking position 0
        // picks the first file listed.
        ListView files = (ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        files.performItemClick(null, 0, 0);
        // Passes the picker's result back to MainActivity, which then starts the screen for the
        // picked file.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent runTool(VideoEditActivity edit) throws InterruptedException {
        // a second tap within 500 ms is ignored by the screen
        Thread.sleep(600);
        edit.viewBinding.bottom.tvNext.performClick();
        Intent[] next = new Intent[1];
        // The tool runs after the tap returns, so the test polls for the screen it opens.
        TestServer.await(() -> (next[0] = shadowOf(edit).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void pickedVideoIsCutAndTheResultOpens() throws Exception {
        File video = Media.video(movies, "holiday.mp4", 6);
        Intent open = pickFrom(R.id.rl_video_cut);
        assertEquals(VideoEditActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(video.getPath(), open.getStringExtra("intent_path"));
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, open).setup().get();
        // For a 6-second video the whole length is selected by default.
        assertEquals("已选取6秒", edit.viewBinding.thumb.localSelTimeTv.getText().toString());
        Intent result = runTool(edit);
        assertEquals(VideoPlayActivity.class.getName(), result.getComponent().getClassName());
        // The result carries the cut tool's type, 4, on to the play screen.
        assertEquals(4, result.getIntExtra("intent_type", 0));
        double[] facts = Media.probe(result.getStringExtra("intent_path"));
        assertEquals(6.0, facts[2], 0.5);
    }

    private VideoEditActivity tool(File video, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class)
                .putExtra("intent_path", video.getPath()).putExtra("intent_type", type);
        return Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
    }

    @Test
    public void speedAboveTwoIsChainedAndRotationTransposes() throws Exception {
        File video = Media.video(movies, "speed.mp4", 4);
        VideoEditActivity fast = tool(video, 10);
        // The seventh speed option sets 4x, so the 4-second source should come out at about 1
        // second.
        fast.viewBinding.speed.speedView.getChildAt(6).performClick();
        assertEquals(4.0f, fast.getPlaybackSpeed(), 0f);
        assertEquals(1.0, Media.probe(runTool(fast).getStringExtra("intent_path"))[2], 0.3);

        VideoEditActivity turn = tool(video, 5);
        turn.viewBinding.rotate.tvRotateSh.performClick();
        double[] turned = Media.probe(runTool(turn).getStringExtra("intent_path"));
        // A quarter turn swaps the 320x240 source to 240x320.
        assertEquals(240, turned[0], 0);
        assertEquals(320, turned[1], 0);
        // Next without a turn keeps the picture as it is
        double[] kept = Media.probe(runTool(tool(video, 5)).getStringExtra("intent_path"));
        assertEquals(320, kept[0], 0);
        assertEquals(240, kept[1], 0);
    }

    @Test
    public void aLongVideoWhoseFramesDoNotDecodeStillFillsTheStrip() throws Exception {
        File video = Media.longVideo(movies, "lecture.mp4", 2220);
        VideoEditActivity edit = tool(video, 4);
        // one thumbnail every 6 s; none decodes, so each keeps its place, empty
        TestServer.await(() -> edit.viewBinding.thumb.localRecyclerView.getAdapter().getItemCount() == 370);
        // For this long video the selection starts at 60 seconds.
        assertEquals("已选取60秒", edit.viewBinding.thumb.localSelTimeTv.getText().toString());
    }

    @Test
    public void aFailedRunCanBeTriedAgain() throws Exception {
        File video = Media.video(movies, "gone.mp4", 1);
        VideoEditActivity mute = tool(video, 6);
        // Deleting the file after the screen has opened makes the run fail.
        assertTrue(video.delete());
        Thread.sleep(600);
        mute.viewBinding.bottom.tvNext.performClick();
        // The loading overlay shows at once. After the failure it must hide, Next must be enabled
        // again, and no screen may be opened.
        assertEquals(View.VISIBLE, mute.viewBinding.dialog.llLoading.getVisibility());
        TestServer.await(() -> mute.viewBinding.dialog.llLoading.getVisibility() == View.GONE);
        assertTrue(mute.viewBinding.bottom.tvNext.isEnabled());
        assertNull(shadowOf(mute).getNextStartedActivity());
    }

    @Test
    public void narrowedSelectionCutsAShorterClip() throws Exception {
        File video = Media.video(movies, "long.mp4", 10);
        VideoEditActivity edit = tool(video, 4);
        // Waiting for thumbnails makes sure the strip has its handles and width before it is
        // dragged.
        TestServer.await(() -> edit.viewBinding.thumb.localRecyclerView.getAdapter().getItemCount() > 0);
        com.evmetec.vtools.ui.video.ThumbnailView strip = edit.viewBinding.thumb.localThumbView;
        float right = strip.getRightInterval();
        float width = strip.getTotalWidth();
        assertEquals("已选取10秒", edit.viewBinding.thumb.localSelTimeTv.getText().toString());
        long t = android.os.SystemClock.uptimeMillis();
        // Drags the right handle, from 2 px inside it, to the left by half the strip's width. This
        // roughly halves the 10-second selection, and the 3 to 6 second range allows for rounding.
        strip.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, right - 2, 10, 0));
        strip.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, right - 2 - width / 2, 10, 0));
        strip.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, right - 2 - width / 2, 10, 0));
        int chosen = edit.getMaxClipSeconds();
        assertTrue("chosen " + chosen, chosen >= 3 && chosen <= 6);
        assertEquals("已选取" + chosen + "秒", edit.viewBinding.thumb.localSelTimeTv.getText().toString());
        // The output's length must be within 0.6 seconds of the chosen length.
        assertEquals(chosen, Media.probe(runTool(edit).getStringExtra("intent_path"))[2], 0.6);
    }

    @Test
    public void muteReverseAndGifGivePlayableOutputs() throws Exception {
        File video = Media.video(movies, "tools.mp4", 2);
        for (int type : new int[]{6, 8, 9}) {
            Intent result = runTool(tool(video, type));
            assertEquals(type, result.getIntExtra("intent_type", 0));
            double[] facts = Media.probe(result.getStringExtra("intent_path"));
            // GIF output is 300 wide, and the other tools keep the source width of 320.
            assertEquals(type == 9 ? 300 : 320, facts[0], 0);
        }
    }

    @Test
    public void mirrorFollowsTheChosenDirection() throws Exception {
        File video = Media.video(movies, "mirror.mp4", 2);
        VideoEditActivity mirror = tool(video, 7);
        // Mirror mode starts at 1, horizontal. The vertical option sets 2, and the horizontal
        // option sets it back to 1.
        assertEquals(1, mirror.getMirrorMode());
        mirror.viewBinding.mirror.rbMirrorVer.performClick();
        assertEquals(2, mirror.getMirrorMode());
        mirror.viewBinding.mirror.rbMirrorHor.performClick();
        assertEquals(1, mirror.getMirrorMode());
        assertEquals(2.0, Media.probe(runTool(mirror).getStringExtra("intent_path"))[2], 0.3);
    }

    @Test
    public void reverseRefusesAFileOverTheSizeLimit() throws Exception {
        movies.mkdirs();
        File big = new File(movies, "big.mp4");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // Gives the file a length just over the size limit, with no real video content.
            f.setLength(30000001L);
        }
        File small = Media.video(movies, "small.mp4", 2);
        VideoEditActivity reverse = tool(small, 8);
        // The screen opens on a valid small video, and its path is then switched to the oversized
        // file, so the size check happens when Next is tapped.
        reverse.setVideoPath(big.getPath());
        reverse.viewBinding.bottom.tvNext.performClick();
        // An oversized file gives the too-large toast and opens no screen.
        assertEquals("视频文件过大", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reverse).getNextStartedActivity());
    }
}
