package app.listeners

import com.evmetec.vtools.ui.VideoPlayActivity

class VideoSaveDenyListener<T>(val activity: VideoPlayActivity) : f.u.a.a<T> {
    override fun a(data: T) {
        data as List<*>
        val deniedPermissions = data
        // Same flow as playback: a strong hint with a jump to settings when the check passes, a
        // short notice otherwise, then runDelayed.
        if (f.u.a.b.a(activity, deniedPermissions)) {
            VideoPlayActivity.triggerPermissions(activity)
            activity.showToast("此功能需要申请存储权限，请手动打开应用程序权限！")
        } else {
            activity.showToast("此功能需要申请存储权限")
        }
        activity.runDelayed()
    }

}
