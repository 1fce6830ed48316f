/*
 * Dismisses the given dialog on any click; a null dialog is ignored.
 */
package app.listeners

import android.app.Dialog
import android.view.View

class DismissClickListener(private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.dialog?.dismiss()
    }
}
