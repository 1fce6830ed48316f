package io.microshow.rxffmpeg.player;

/** Stand-in (RxFFmpeg player, not served): how the picture is fitted into the view. */
public class MeasureHelper {
    public enum FitModel {
        FM_DEFAULT, FM_WRAP_CONTENT, FM_FULL_SCREEN_WIDTH, FM_FULL_SCREEN_HEIGHT
    }
}
