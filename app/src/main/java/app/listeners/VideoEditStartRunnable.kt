/*
 * Sets the editor's video view to its current width and height and redraws it, then loads the
 * given path and starts playback.
 */
package app.listeners

import com.evmetec.vtools.ui.VideoEditActivity

class VideoEditStartRunnable(val activity: VideoEditActivity, val path: String?) : Runnable {
    override fun run() {
        val videoView = activity.viewBinding.videoView
        videoView.setVideoSize(videoView.width, videoView.height)
        videoView.invalidate()
        videoView.setVideoPath(path)
        videoView.start()
    }

}
