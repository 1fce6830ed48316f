/*
 * When playback reaches its end, passes the editor activity to
 * VideoEditActivity.togglePlaybackStatic.
 */
package app.listeners

import android.media.MediaPlayer
import com.evmetec.vtools.ui.VideoEditActivity

class VideoEditCompletionListener(val activity: VideoEditActivity) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        VideoEditActivity.togglePlaybackStatic(activity)
    }

}
