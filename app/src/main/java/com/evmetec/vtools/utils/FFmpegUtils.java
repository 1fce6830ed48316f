package com.evmetec.vtools.utils;

/** ffmpeg commands of the watermark and crop tools, as argument arrays. */
public class FFmpegUtils {
    /** Covers the region x, y, w, h with its surroundings (delogo); a picture in gives a picture out. */
    public static String[] cleanWaterMark(String in, String out, int x, int y, int w, int h) {
        return String.format("ffmpeg -y -i %s -vf delogo=x=%d:y=%d:w=%d:h=%d %s", in, x, y, w, h, out).split(" ");
    }

    /** Keeps the region x, y, w, h of the video. */
    public static String[] clipVideo(String in, String out, int x, int y, int w, int h) {
        return String.format("ffmpeg -y -i %s -vf crop=%d:%d:%d:%d -preset superfast %s", in, w, h, x, y, out).split(" ");
    }
}
