/*
 * Makes real media files at test time by running the ffmpeg and ffprobe command-line tools, then
 * registers their facts with Robolectric's MediaMetadataRetriever and MediaPlayer shadows so app
 * code reading those paths sees the true duration and size. video and longVideo encode a clip and
 * then call register; the picture methods only write an image. register takes its numbers from
 * probe, and every tool call goes through run, which throws on a non-zero exit.
 */
package com.evmetec.vtools;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

/** Small media made with ffmpeg at test time; its facts (read with ffprobe) registered with the host's shadows. */
public final class Media {
    /**
     * A 320x240 test pattern at 10 frames a second with a 440 Hz tone, cut to the given seconds
     * and registered with its frames.
     */
    public static File video(File dir, String name, int seconds) throws Exception {
        dir.mkdirs();
        File out = new File(dir, name);
        // "-y" overwrites a file left by an earlier run under the same name.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", "-f", "lavfi", "-i",
                "sine=frequency=440", "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", "-c:v", "libx264", "-c:a", "aac", out.getPath());
        register(out.getPath(), true);
        return out;
    }

    /** A long video of one tiny frame a second; none of its frames is registered, as when the retriever decodes none. */
    public static File longVideo(File dir, String name, int seconds) throws Exception {
        dir.mkdirs();
        File out = new File(dir, name);
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=size=16x16:rate=1", "-t", String.valueOf(seconds),
                "-pix_fmt", "yuv420p", "-c:v", "libx264", out.getPath());
        register(out.getPath(), false);
        return out;
    }

    public static void picture(File out) throws Exception {
        out.getParentFile().mkdirs();
        // One frame of the test pattern; ffmpeg picks the image format from the extension of out.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240", "-frames:v", "1", out.getPath());
    }

    /** A test picture of the given size with a white mark at x, y, w, h. */
    public static void picture(File out, int width, int height, int x, int y, int w, int h) throws Exception {
        out.getParentFile().mkdirs();
        // drawbox with t=fill paints a solid white rectangle over the pattern.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height, "-vf",
                String.format("drawbox=x=%d:y=%d:w=%d:h=%d:color=white:t=fill", x, y, w, h), "-frames:v", "1", out.getPath());
    }

    /** Duration in seconds, width and height, as ffprobe reads them. */
    public static double[] probe(String path) throws Exception {
        // "nw=1:nk=1" prints bare values one per line, so the result is width, height, duration in
        // that order: stream entries come before format entries, and register reads them as
        // indexes 0, 1 and 2.
        String[] lines = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height:format=duration",
                "-of", "default=nw=1:nk=1", path).trim().split("\\s+");
        // A line that is not a number makes parseDouble throw.
        return Arrays.stream(lines).mapToDouble(Double::parseDouble).toArray();
    }

    public static void register(String path, boolean withFrames) throws Exception {
        double[] facts = probe(path);
        // Duration in whole milliseconds, truncated: 1.5 s gives "1500".
        String ms = String.valueOf((long) (facts[2] * 1000));
        // The shadows look facts up by data source, so both the plain path and the Uri form get
        // their own entries.
        for (DataSource source : new DataSource[]{DataSource.toDataSource(path),
                DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path))}) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, ms);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf((int) facts[0]));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf((int) facts[1]));
            // MediaInfo takes the duration in milliseconds and a preparation delay, here 0.
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo((int) (facts[2] * 1000), 0));
        }
        if (!withFrames) return;
        // one frame a second, at whole seconds, as the thumbnail strip asks for them
        File frames = new File(path + ".frames");
        frames.mkdirs();
        // fps=1 with %d numbering writes 1.png, 2.png and so on; file n holds the frame for second
        // n - 1.
        run("ffmpeg", "-y", "-v", "error", "-i", path, "-vf", "fps=1", new File(frames, "%d.png").getPath());
        // The loop stops at the first missing number; frame s is stored at s * 1,000,000
        // microseconds under the Uri source only, so a 2 s clip gets frames at 0 and 1,000,000.
        for (int s = 0; new File(frames, (s + 1) + ".png").isFile(); s++) {
            android.graphics.Bitmap frame = android.graphics.BitmapFactory.decodeFile(new File(frames, (s + 1) + ".png").getPath());
            ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path)), s * 1000000L, frame);
        }
    }

    private static String run(String... command) throws Exception {
        // Merging stderr into stdout lets one reader drain everything, so the process cannot stall
        // on a full error pipe and its messages end up in the exception.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) out.append(line).append('\n');
        }
        // waitFor runs only after the output is read to its end.
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", command) + ": " + out);
        return out.toString();
    }
}
