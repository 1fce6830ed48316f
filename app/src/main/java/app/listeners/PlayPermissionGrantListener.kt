/*
 * Once storage permission is granted on the play screen, copies the activity's video into the
 * gallery on the thread pool and asks the media scanner to index the copy. It then hides the
 * loading panel and toasts the outcome on the main thread.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import app.thread.ThreadManager
import app.util.VideoSaver
import com.evmetec.vtools.ui.PlayActivity

import com.yanzhenjie.permission.Action

class PlayPermissionGrantListener<T>(val activity: PlayActivity) : Action<T> {
    override fun onAction(data: T) {
        val path = activity.path
        // Saved the way VideoSaveGrantListener saves: copied into the gallery folder off the main
        // thread, with the loading panel shown meanwhile.
        activity.viewBinding.dialog.llLoading.visibility = View.VISIBLE
        ThreadManager.threadPool.execute {
            // Any exception from VideoSaver.save counts as a null result, so the scan broadcast is
            // skipped and the failure toast is shown.
            val saved = try {
                VideoSaver.save(path, activity.viewBinding.dialog.mLoadingView)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (saved != null) activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$saved")))
            // The panel and toast are view work, so they are posted back to the main thread.
            ThreadManager.mainHandler.post {
                activity.viewBinding.dialog.llLoading.visibility = View.GONE
                activity.showToast(if (saved != null) "已保存至相册" else "保存失败")
            }
        }
    }
}
