/*
 * Sets the player's video view to its own bounds and redraws it, then loads and plays the path.
 * Nothing happens when the view is null.
 */
package app.listeners

import com.evmetec.vtools.ui.VideoPlayActivity

class VideoPlayStartRunnable(val activity: VideoPlayActivity, val path: String?) : Runnable {
    override fun run() {
        val videoView = activity.viewBinding.videoView
        if (videoView != null) {
            videoView.setVideoSize(videoView.width, videoView.height)
            videoView.invalidate()
            videoView.setVideoPath(path)
            videoView.start()
        }
    }

}
