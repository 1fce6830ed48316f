package app.listeners

import com.evmetec.vtools.ui.VideoWaterActivity

/**
 * Runs on a posted callback; holds the activity until it runs.
 */
class ReadClipboardRunnable(private val activity: VideoWaterActivity) : Runnable {
    override fun run() {
        // Delegates to the activity, passing the activity captured at
        // construction.
        activity.readClipboardUrl()
    }
}
