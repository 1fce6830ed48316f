package com.evmetec.vtools.utils;

/** ffmpeg commands of the watermark and crop tools, as argument arrays. */
public class FFmpegUtils {
    /**
     * Covers the region x, y, w, h with its surroundings (delogo); a picture in gives a picture out.
     * delogo refuses a region that touches the frame's edge, so the frame is first grown by 2 pixels
     * of its own edge on each side and cut back after.
     */
    public static String[] cleanWaterMark(String in, String out, int x, int y, int w, int h) {
        // x and y are shifted by 2 to match the padded frame; w and h stay as given. Example: x =
        // 0, y = 0 is placed at 2, 2, off the grown frame's edge.
        return String.format("ffmpeg -y -i %s -vf pad=iw+4:ih+4:2:2,fillborders=left=2:right=2:top=2:bottom=2:mode=smear,"
                + "delogo=x=%d:y=%d:w=%d:h=%d,crop=iw-4:ih-4:2:2 %s", in, x + 2, y + 2, w, h, out).split(" ");
    }

    /** Keeps the region x, y, w, h of the video. */
    public static String[] clipVideo(String in, String out, int x, int y, int w, int h) {
        // ffmpeg's crop takes width:height:x:y in that order.
        return String.format("ffmpeg -y -i %s -vf crop=%d:%d:%d:%d -preset superfast %s", in, w, h, x, y, out).split(" ");
    }
}
