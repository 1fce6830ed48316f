/*
 * Parses the tapped speed label into the editor's playback speed by removing every "x", so "1.5x"
 * becomes 1.5f.
 */
package app.listeners

import com.evmetec.vtools.ui.VideoEditActivity
import com.evmetec.vtools.view.SpeedPointView

/**
 * 速度点击监听
 *
 */
class SpeedSelectHandler(val activity: VideoEditActivity) : SpeedPointView.SpeedSelectListener {
    override fun SpeedSelect(position: Int, value: String) {
        activity.playbackSpeed = value.replace("x", "").toFloat()
    }
}
