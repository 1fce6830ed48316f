package com.ss.android.socialbase.downloader.b;

/**
 * Stand-in (ad SDK's download engine, not served, under the scrambled name the app's files use):
 * the kinds of listener a download task keeps.
 */
public enum h_2 {
    MAIN, SUB, NOTIFICATION
}
