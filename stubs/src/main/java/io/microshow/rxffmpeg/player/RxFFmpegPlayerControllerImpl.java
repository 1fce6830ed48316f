package io.microshow.rxffmpeg.player;

import android.content.Context;

/** Stand-in (RxFFmpeg player, not served): the player's controls. */
public class RxFFmpegPlayerControllerImpl {
    public RxFFmpegPlayerControllerImpl(Context context) {
    }
}
