package app.listeners

import com.evmetec.vtools.ui.VideoWaterActivity

/**
 * Runs on a posted callback; holds the activity until it runs.
 */
class ReadClipboardRunnable(private val activity: VideoWaterActivity) : Runnable {
    override fun run() {
        // Reads the clipboard on the activity captured at construction.
        activity.readClipboardUrl()
    }
}
