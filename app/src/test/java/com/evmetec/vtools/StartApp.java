/*
 * Launches the app's launcher activity and then follows each activity that the current one starts,
 * for at most ten steps. Each step builds the activity through its lifecycle, runs the main looper
 * for up to 5 s of real time until another activity is started, then saves a PNG of the window and
 * of any showing dialog and prints the latest toast. The toast list is cleared between steps, and
 * the walk ends when a screen starts nothing.
 */
package com.evmetec.vtools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The start command (README), not a test: starts the server stand-in, launches the manifest's
 * LAUNCHER activity under Robolectric, follows every activity it starts, writes a PNG of each
 * screen under target/screens/ and prints the chain and the toasts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("[start] server stand-in at " + TestServer.get().url());
        // Limiting the launcher query to the app's own package means the first match is one of its
        // activities, and its class name becomes the first step.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        Intent next = launch.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Ends on a screen that starts nothing within its wait, or after the tenth step, so
        // screens that start each other in a cycle cannot loop forever.
        for (int step = 1; next != null && step <= 10; step++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            long end = System.currentTimeMillis() + 5000;
            Intent started = null;
            // idle runs what is queued on the main looper, and the sleep gives background threads
            // real time to post their results; the wait ends at the first started intent or after
            // 5 s.
            while (started == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(20);
            }
            // Names such as "03_MainActivity.png" keep the steps in order when the folder is
            // listed.
            File png = new File(dir, String.format("%02d_%s.png", step, type.getSimpleName()));
            shoot(activity.getWindow().getDecorView(), png);
            System.out.println("[start] " + step + ". " + type.getName() + " -> " + png);
            // The latest dialog may belong to an earlier step, so only one still showing is saved.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                File dpng = new File(dir, String.format("%02d_%s_dialog.png", step, type.getSimpleName()));
                shoot(dialog.getWindow().getDecorView(), dpng);
                System.out.println("[start]    dialog -> " + dpng);
            }
            if (!shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().isEmpty()) {
                System.out.println("[start]    toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Clearing after each step means a "toast:" line belongs to the screen just shown.
            shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().clear();
            next = started;
        }
    }

    private static void shoot(View view, File png) throws Exception {
        // createBitmap rejects a zero size, so a view that was never laid out is skipped and no
        // file is written.
        if (view.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's native graphics mode makes draw put real pixels into the bitmap.
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
