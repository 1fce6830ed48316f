/*
 * On click, dismisses the dialog when one was given, then launches PayActivity from the
 * VideoWaterActivity with a null second argument.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import com.evmetec.vtools.ui.VideoWaterActivity
import com.evmetec.vtools.ui.common.PayActivity

class PayClickListener(
    private val activity: VideoWaterActivity,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (this.dialog != null) {
            this.dialog.dismiss()
        }
        this.activity.launch(PayActivity::class.java, null)
    }
}
