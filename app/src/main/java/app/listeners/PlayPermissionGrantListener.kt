package app.listeners

import com.evmetec.vtools.ui.PlayActivity

class
PlayPermissionGrantListener<T>(val activity: PlayActivity) : f.u.a.a<T> {
    override fun a(data: T) {
        // The payload must be a List, or the cast throws.
        data as List<*>
        val path = activity.path
    }
}
