package io.microshow.rxffmpeg.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the RxFFmpeg player view (not served; a video renderer is not rebuilt): a plain
 * view that keeps the player's state (core, controller, fit, path, looping, playing, released).
 */
public class RxFFmpegPlayerView extends FrameLayout {
    public enum PlayerCoreType {
        PCT_RXFFMPEG_PLAYER, PCT_SYSTEM_MEDIA_PLAYER
    }

    private PlayerCoreType coreType = PlayerCoreType.PCT_RXFFMPEG_PLAYER;
    private MeasureHelper.FitModel fitModel = MeasureHelper.FitModel.FM_DEFAULT;
    private String path;
    private boolean looping;
    private boolean playing;
    private boolean released;

    public RxFFmpegPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void switchPlayerCore(PlayerCoreType type) {
        coreType = type;
    }

    /**
     * Keeps only the fit mode and ignores the controller, which the library's view attaches and
     * shows.
     */
    public void setController(RxFFmpegPlayerControllerImpl controller, MeasureHelper.FitModel fitModel) {
        this.fitModel = fitModel;
    }

    public void play(String path, boolean looping) {
        this.path = path;
        this.looping = looping;
        playing = true;
        released = false;
    }

    public void setTextureViewEnabledTouch(boolean enabled) {
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = path != null && !released;
    }

    public void release() {
        playing = false;
        released = true;
    }

    public String getVideoPath() {
        return path;
    }

    public boolean isPlaying() {
        return playing;
    }
}
