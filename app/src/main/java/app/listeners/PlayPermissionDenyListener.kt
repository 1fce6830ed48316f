package app.listeners

import com.evmetec.vtools.ui.PlayActivity

class PlayPermissionDenyListener<T>(val activity: PlayActivity) : f.u.a.a<T> {
    override fun a(data: T) {
        data as List<*>
        val deniedPermissions = data
        // When this check passes, the user is sent to the permission settings with a stronger
        // hint; otherwise only a short notice is shown. runDelayed runs in both cases.
        if (f.u.a.b.a(activity, deniedPermissions)) {
            PlayActivity.triggerPermissions(activity)
            activity.showToast("此功能需要申请存储权限，请手动打开应用程序权限！")
        } else {
            activity.showToast("此功能需要申请存储权限")
        }
        activity.runDelayed()
    }
}
