package app.listeners

import android.content.DialogInterface

/**
 * No-op, for callers that require a dismiss listener.
 */
object VipDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // nothing to do when the dialog is dismissed
    }
}
