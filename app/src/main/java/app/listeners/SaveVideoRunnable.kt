/*
 * Runs on a pool thread. It copies a video into the gallery with VideoSaver and broadcasts a media
 * scan for the returned path. Then, on the main thread, it hides the loading panel, toasts the
 * result and re-enables the save button that VideoSaveGrantListener disabled. Both success and
 * failure restore the UI.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.thread.ThreadManager
import app.util.VideoSaver
import com.evmetec.vtools.ui.VideoPlayActivity

class SaveVideoRunnable(val activity: VideoPlayActivity, val path: String?, val context: Context) : Runnable {
    override fun run() {
        try {
            val descFilePath =
                VideoSaver.save(path, activity.viewBinding.dialog.mLoadingView)
            context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(
                            "file://$descFilePath"
                        )
                    )
                )
            // This one-second pause blocks only the worker thread; the success UI appears a second
            // after the broadcast.
            Thread.sleep((1 * 1000).toLong())
            ThreadManager.mainHandler.post {
                activity.viewBinding.dialog.llLoading?.visibility = View.GONE
                activity.showToast("已保存至相册")
                activity.viewBinding.tvSave?.isEnabled = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed save restores the UI as well, and says so.
            ThreadManager.mainHandler.post {
                activity.viewBinding.dialog.llLoading?.visibility = View.GONE
                activity.showToast("保存失败")
                activity.viewBinding.tvSave?.isEnabled = true
            }
        }
    }
}
