/*
 * After a failed pay request, re-enables the tvPay button if it is found, dismisses the loading
 * dialog and prints the stack trace.
 */
package app.watermark.pay

import android.widget.TextView
import com.evmetec.vtools.R
import com.evmetec.vtools.ui.common.PayActivity
import io.reactivex.functions.Consumer

class PayErrorConsumer(private val activity: PayActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val tv = activity.findViewById<TextView>(R.id.tvPay)
        tv?.isEnabled = true
        activity.dismissLoadingDialog()
        error.printStackTrace()
    }
}
