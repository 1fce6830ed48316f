package io.microshow.rxffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for RxFFmpeg (not served; it ships its own ffmpeg build): runs the command with the
 * machine's ffmpeg binary (the first argument, "ffmpeg", names it), reports progress read from
 * ffmpeg's output on the main thread, then finishes, or fails with ffmpeg's last lines when the
 * process fails. exit() stops the running command, which then reports a cancel.
 */
public class RxFFmpegInvoke {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private volatile Process process;
    private volatile boolean cancelled;
    private boolean debug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            cancelled = false;
            Process p = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true).start();
            process = p;
            Deque<String> tail = new ArrayDeque<>();
            double duration = 0;
            try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                // ffmpeg ends its progress lines with \r; read them one by one
                StringBuilder line = new StringBuilder();
                for (int c; (c = out.read()) != -1; ) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    String text = line.toString();
                    line.setLength(0);
                    if (text.isEmpty()) continue;
                    if (debug) System.out.println("[ffmpeg] " + text);
                    if (tail.size() == 5) tail.removeFirst();
                    tail.addLast(text);
                    Matcher d = DURATION.matcher(text);
                    if (duration == 0 && d.find()) duration = seconds(d);
                    Matcher t = TIME.matcher(text);
                    if (t.find()) {
                        double done = seconds(t);
                        int percent = duration > 0 ? (int) Math.min(100, done * 100 / duration) : 0;
                        emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.PROGRESS, percent, (long) (done * 1000000)));
                    }
                }
            } catch (IOException e) {
                // the stream closes when exit() destroys the process
            }
            int code = p.waitFor();
            process = null;
            if (cancelled) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.CANCEL, 0, 0));
                emitter.onComplete();
            } else if (code == 0) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.FINISH, 100, 0));
                emitter.onComplete();
            } else {
                emitter.tryOnError(new IOException("ffmpeg exited with " + code + ": " + String.join("\n", tail)));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Stops the running command, if any. */
    public void exit() {
        Process p = process;
        if (p != null) {
            cancelled = true;
            p.destroy();
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
