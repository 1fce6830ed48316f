package com.evmetec.vtools.utils;

import com.evmetec.vtools.base.BaseApplication;

import java.io.File;

/** Output files of the editing tools. */
public class FileUtils {
    /** A new file path with the given suffix (".mp4", ".jpg", ".gif") in the app's output folder. */
    public static String createFilePath(String suffix) {
        File dir = BaseApplication.context.getExternalFilesDir("output");
        // The external folder is null when shared storage is unavailable; internal storage is used
        // then.
        if (dir == null) dir = new File(BaseApplication.context.getFilesDir(), "output");
        // mkdirs does nothing if the folder already exists.
        dir.mkdirs();
        return new File(dir, "vtools_" + System.currentTimeMillis() + suffix).getPath();
    }
}
