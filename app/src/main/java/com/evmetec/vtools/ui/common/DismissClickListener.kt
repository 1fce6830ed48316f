/*
 * Stateless dialog button listener that simply dismisses the dialog whose button was pressed.
 */
package com.evmetec.vtools.ui.common

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
