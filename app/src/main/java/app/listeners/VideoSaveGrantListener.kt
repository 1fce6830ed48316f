package app.listeners

import android.view.View
import app.util.Threads
import com.evmetec.vtools.ui.VideoPlayActivity

/**
 * 视频保存权限授权监听
 */
class VideoSaveGrantListener<T>(val activity: VideoPlayActivity) :
    f.u.a.a<T> {
    override fun a(data: T) {
        data as List<*>
        val path = activity.videoPath
        // The button is disabled until the background save re-enables it, which blocks a second
        // concurrent save.
        activity.viewBinding.tvSave?.isEnabled = false
        activity.viewBinding.dialog.loadingTxt?.text = "下载中..."
        activity.viewBinding.dialog.llLoading.visibility = View.VISIBLE
        val saveTask = SaveVideoRunnable(activity, path, activity)
        Threads.executor.execute(saveTask)
    }
}
