package io.microshow.rxffmpeg;

/** Stand-in (RxFFmpeg, not served): one report of a running command. */
public class RxFFmpegProgress {
    public static final int PROGRESS = 0;
    public static final int FINISH = 1;
    public static final int CANCEL = 2;

    public final int state;
    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(int state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
