package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Stand-in for StatusBarUtil (not served by any registry): colours the status bar and switches
 * its icons to the dark set for light backgrounds.
 */
public class StatusBarUtil {
    /** Colours the status bar; alpha 0-255 darkens the colour as the library does. */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < 21) return;
        float a = 1 - statusBarAlpha / 255f;
        int shaded = Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(shaded);
    }

    /** Dark status bar icons, for a light status bar. */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < 23) return;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
