package com.ss.android.socialbase.downloader.g;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): an HTTP header of a download request. */
public class e_2 {
    public final String name;
    public final String value;

    public e_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
