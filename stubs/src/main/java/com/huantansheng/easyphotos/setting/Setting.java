package com.huantansheng.easyphotos.setting;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (EasyPhotos album picker, not served, under the names the app's files use): the
 * picker's static settings, reset when an album is created. p file provider authority, e most
 * pictures, f most videos (0 lists none), t camera button, x puzzle button, u the types listed
 * ("video" lists videos only).
 */
public class Setting {
    public static String p;
    public static int e;
    public static int f;
    public static boolean t;
    public static boolean x;
    public static List<String> u;
    public static boolean showCamera;
    public static com.huantansheng.easyphotos.engine.ImageEngine engine;

    public static void clear() {
        p = null;
        e = 1;
        f = 0;
        t = true;
        x = true;
        u = new ArrayList<>();
        showCamera = false;
        engine = null;
    }

    static {
        clear();
    }
}
