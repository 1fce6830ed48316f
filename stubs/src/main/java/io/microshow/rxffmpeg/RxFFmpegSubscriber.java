package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

/** Stand-in (RxFFmpeg, not served): receives the reports of RxFFmpegInvoke.runCommandRxJava. */
public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {
    public abstract void onFinish();

    /** progress in percent of the input's duration, progressTime in microseconds of output. */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress p) {
        if (p.state == RxFFmpegProgress.FINISH) {
            onFinish();
        } else if (p.state == RxFFmpegProgress.CANCEL) {
            onCancel();
        } else {
            onProgress(p.progress, p.progressTime);
        }
    }

    @Override
    public void onError(Throwable t) {
        onError(String.valueOf(t.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
