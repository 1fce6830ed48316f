/*
 * Drives VideoNewActivity's crop and mark-removal flows end to end on media built by Media, then
 * tests CropView on its own. open starts the activity with a path and a type and waits until the
 * crop box knows its display size; next clicks Next and waits for the started intent, whose
 * "intent_path" file is then probed or compared pixel by pixel. Mark removal checks membership, so
 * those tests log in through TestServer and set "user.level".
 */
package com.evmetec.vtools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.evmetec.vtools.Media;
import com.evmetec.vtools.R;
import com.evmetec.vtools.TestServer;
import com.evmetec.vtools.ui.common.PayActivity;
import com.evmetec.vtools.ui.video.FixedImageView;
import com.misatia.crop.cropviewlibrary.view.CropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import app.crop.util.CropData;
import app.thread.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    /**
     * Movies folder under Robolectric's external storage, where the generated media is written.
     */
    private File movies;

    @Before
    public void setUp() {
        // Sets the API URL properties before any activity is built.
        TestServer.get();
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
    }

    private VideoNewActivity open(File file, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoNewActivity.class)
                .putExtra("intent_path", file.getPath()).putExtra("intent_type", type);
        VideoNewActivity screen = Robolectric.buildActivity(VideoNewActivity.class, intent).setup().get();
        // Waiting on displayWidth means the box has been sized to the media before a test touches
        // it.
        TestServer.await(() -> screen.viewBinding.cropView.displayWidth > 0);
        return screen;
    }

    private static Intent next(VideoNewActivity screen) {
        screen.viewBinding.llBottom.tvNext.performClick();
        // A one-element array lets the lambda keep the intent it finds.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void squareCropOfAVideoGivesASquareVideo() throws Exception {
        File video = Media.video(movies, "crop.mp4", 2);
        VideoNewActivity screen = open(video, 11);
        screen.viewBinding.llVideoCut.rbCut11.performClick();
        // 300 ms of looper time lets work posted by the ratio change run before Next is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent result = next(screen);
        assertEquals(VideoPlayActivity.class.getName(), result.getComponent().getClassName());
        double[] facts = Media.probe(result.getStringExtra("intent_path"));
        // The output must be square, about 192 pixels a side within 2, cut from the 320x240
        // source.
        assertEquals(facts[0], facts[1], 0);
        assertEquals(192, facts[0], 2);
    }

    @Test
    public void memberRemovesAMarkFromAPictureWhereItShows() throws Exception {
        TestServer.login("13400000001");
        SpUtils.putString("user.level", "2");
        File picture = new File(movies, "mark.jpg");
        // A 400x300 picture with an 80x30 white mark at (300, 250), reaching to (380, 280) near
        // the lower right corner.
        Media.picture(picture, 400, 300, 300, 250, 80, 30);
        VideoNewActivity screen = open(picture, 3);
        // Glide's drawable fills the view's height and overflows its width; the box goes over the mark where it is drawn
        FixedImageView image = screen.viewBinding.imageView;
        assertEquals(image.getHeight(), image.getDrawable().getIntrinsicHeight());
        // Scales picture pixels to drawable pixels; then the image matrix maps the mark into view
        // coordinates, where cropRect lives. With a drawable 800 wide the factor is 2 and the mark
        // is (600, 500, 760, 560) before mapping.
        float toDrawable = image.getDrawable().getIntrinsicWidth() / 400f;
        RectF mark = new RectF(300 * toDrawable, 250 * toDrawable, 380 * toDrawable, 280 * toDrawable);
        image.getImageMatrix().mapRect(mark);
        // Setting cropRect directly places the box on the mark without touch events.
        screen.viewBinding.cropView.cropRect = mark;
        Intent result = next(screen);
        assertEquals(3, result.getIntExtra("intent_type", 0));
        BufferedImage before = ImageIO.read(picture);
        BufferedImage after = ImageIO.read(new File(result.getStringExtra("intent_path")));
        assertEquals(400, after.getWidth());
        assertEquals(300, after.getHeight());
        // Pixels inside the mark must change by more than 20 per channel on average, and those
        // away from it by less than 4, so the removal stays local.
        assertTrue(difference(before, after, true) > 20);
        assertTrue(difference(before, after, false) < 4);
    }

    /** Mean difference of the colour channels inside the mark (300, 250, 80x30), or outside it and its JPEG blocks. */
    private static double difference(BufferedImage a, BufferedImage b, boolean insideMark) {
        long sum = 0;
        int count = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                boolean inside = x >= 300 && x < 380 && y >= 250 && y < 280;
                // The area skipped outside the mark is the mark grown by 16 pixels left, right and
                // up (284 to 396, from 234) and running on to the bottom edge, so JPEG re-encoding
                // next to the mark is not counted as change.
                boolean near = x >= 284 && x < 396 && y >= 234;
                if (insideMark ? !inside : near) continue;
                // Shifts 0, 8 and 16 read blue, green and red from the packed ARGB value; alpha is
                // left out.
                for (int shift = 0; shift < 24; shift += 8) {
                    sum += Math.abs((a.getRGB(x, y) >> shift & 255) - (b.getRGB(x, y) >> shift & 255));
                }
                // Three channels per pixel, so the result is a mean per channel.
                count += 3;
            }
        }
        return sum / (double) count;
    }

    @Test
    public void aBoxPushedToTheFrameEdgeStillGivesAResult() throws Exception {
        TestServer.login("13400000003");
        SpUtils.putString("user.level", "2");
        VideoNewActivity screen = open(Media.video(movies, "edge.mp4", 1), 1);
        CropView box = screen.viewBinding.cropView;
        float x = box.cropRect.centerX();
        float y = box.cropRect.centerY();
        // A drag from the centre by +1000 and -1000 pushes the box far past the top right; it has
        // to stop at the frame, leaving y at 0.
        box.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        box.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 1000, y - 1000, 0));
        box.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + 1000, y - 1000, 0));
        assertEquals(0, box.getCropData().y);
        Intent result = next(screen);
        assertEquals(VideoPlayActivity.class.getName(), result.getComponent().getClassName());
        // Even pushed to the edge, the result keeps the source's full width of 320.
        assertEquals(320, Media.probe(result.getStringExtra("intent_path"))[0], 0);
    }

    @Test
    public void aFailedCropCanBeTriedAgain() throws Exception {
        File video = Media.video(movies, "gone.mp4", 1);
        VideoNewActivity screen = open(video, 11);
        // Deleting the source after opening makes the crop fail; the loading overlay must show,
        // then hide, and both Next and the 1:1 option must be enabled again so the user can retry.
        assertTrue(video.delete());
        screen.viewBinding.llBottom.tvNext.performClick();
        assertEquals(View.VISIBLE, screen.viewBinding.dialog.llLoading.getVisibility());
        TestServer.await(() -> screen.viewBinding.dialog.llLoading.getVisibility() == View.GONE);
        assertTrue(screen.viewBinding.llBottom.tvNext.isEnabled());
        assertTrue(screen.viewBinding.llVideoCut.rbCut11.isEnabled());
    }

    @Test
    public void nonMemberIsSentToPayBeforeRemovingAMark() throws Exception {
        // Logged in but with no level stored, so trying to remove a mark opens PayActivity.
        TestServer.login("13400000002");
        File picture = new File(movies, "mark2.jpg");
        Media.picture(picture);
        VideoNewActivity screen = open(picture, 3);
        screen.viewBinding.llBottom.tvNext.performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static CropView box(int width, int height) {
        CropView view = new CropView(RuntimeEnvironment.getApplication(), null);
        view.displayWidth = width;
        view.displayHeight = height;
        // An exact 400x400 measure and layout give the view a size without a window; displayWidth
        // and displayHeight stand for the media's size.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        return view;
    }

    @Test
    public void eachModeKeepsItsRatioInsideThePicture() {
        CropView view = box(400, 300);
        // Second column is the width-to-height ratio expected for the mode at the same index in
        // values.
        float[][] modes = {{0, 1f}, {1, 9f / 16}, {2, 16f / 9}, {3, 4f / 3}, {4, 3f / 4}};
        CropView.CropModeEnum[] values = {CropView.CropModeEnum.SQUARE, CropView.CropModeEnum.RATIO_9_16,
                CropView.CropModeEnum.RATIO_16_9, CropView.CropModeEnum.RATIO_4_3, CropView.CropModeEnum.RATIO_3_4};
        for (int i = 0; i < values.length; i++) {
            view.setCropMode(values[i]);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            CropData data = view.getCropData();
            assertEquals(modes[i][1], data.cropWidth / (float) data.cropHeight, 0.02f);
            // Crop data is in display units, so the box must fit inside the 400x300 picture.
            assertTrue(data.x >= 0 && data.y >= 0 && data.x + data.cropWidth <= 400 && data.y + data.cropHeight <= 300);
        }
    }

    @Test
    public void draggedBoxStaysInsideAndScalesToImagePixels() {
        CropView view = box(200, 100);
        // Half scale on a 200x100 picture gives a 100x50 box; dragging it far to the lower right
        // stops it at the corner, so x = 200 - 100 and y = 100 - 50.
        view.setInitScale(0.5f);
        long t = 0;
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 900, 900, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 900, 900, 0));
        CropData data = view.getCropData();
        assertEquals(100, data.x);
        assertEquals(50, data.y);
        assertEquals(100, data.cropWidth);
        // An 800x400 bitmap is four times the 200x100 display size, so every value scales by 4:
        // 100 to 400, 50 to 200, width 100 to 400, height 50 to 200.
        CropData image = view.getImageCropData(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888));
        assertEquals(400, image.x);
        assertEquals(200, image.y);
        assertEquals(400, image.cropWidth);
        assertEquals(200, image.cropHeight);
    }
}
