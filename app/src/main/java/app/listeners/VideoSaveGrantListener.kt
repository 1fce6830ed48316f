/*
 * Once storage permission is granted, disables the save button and shows the loading panel with a
 * downloading label. It then runs SaveVideoRunnable on the thread pool with the activity's video
 * path, and that task re-enables the button.
 */
package app.listeners

import android.view.View
import app.thread.ThreadManager
import com.evmetec.vtools.ui.VideoPlayActivity
import com.yanzhenjie.permission.Action

/**
 * 视频保存权限授权监听
 */
class VideoSaveGrantListener<T>(val activity: VideoPlayActivity) :
    Action<T> {
    override fun onAction(data: T) {
        val path = activity.videoPath
        activity.viewBinding.tvSave?.isEnabled = false
        activity.viewBinding.dialog.loadingTxt?.text = "下载中..."
        activity.viewBinding.dialog.llLoading.visibility = View.VISIBLE
        val saveTask = SaveVideoRunnable(activity, path, activity)
        ThreadManager.threadPool.execute(saveTask)
    }
}
