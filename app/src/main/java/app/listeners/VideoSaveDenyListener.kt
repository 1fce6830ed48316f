/*
 * Handles refused storage permission on the player screen. A permanently denied request calls
 * askPermissions and shows a toast asking for manual settings; otherwise a plain toast is shown.
 * runDelayed runs in both cases.
 */
package app.listeners

import com.evmetec.vtools.ui.VideoPlayActivity

import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

class VideoSaveDenyListener<T>(val activity: VideoPlayActivity) : Action<T> {
    override fun onAction(data: T) {
        val deniedPermissions = data as List<String>
        if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
            activity.askPermissions()
            activity.showToast("此功能需要申请存储权限，请手动打开应用程序权限！")
        } else {
            activity.showToast("此功能需要申请存储权限")
        }
        activity.runDelayed()
    }

}
