/*
 * Defers calling launchWeChatPay with the captured response until the runnable runs.
 */
package app.watermark.pay

import com.evmetec.vtools.entity.PayResp
import com.evmetec.vtools.ui.common.PayActivity

class PayResultRunnable(
    private val activity: PayActivity,
    private val payResp: PayResp
) : Runnable {
    override fun run() {
        activity.launchWeChatPay(payResp)
    }
}
