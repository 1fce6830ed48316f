/*
 * Handles a pay-order response on the PayActivity by first dismissing the loading dialog and
 * re-enabling the pay button. On error "200" it dispatches by the goods' pay_type; otherwise it
 * toasts the server message.
 */
package app.watermark.pay

import android.widget.TextView
import app.paysdk.alipay.AliPay
import app.paysdk.alipay.AliPayTask
import app.thread.SpUtils
import app.thread.ThreadManager
import com.evmetec.vtools.R
import com.evmetec.vtools.entity.GoodsPay
import com.evmetec.vtools.entity.PayResp
import com.evmetec.vtools.ui.common.PayActivity
import io.reactivex.functions.Consumer

class PayResponseConsumer(
    private val activity: PayActivity,
    private val goodsPay: GoodsPay
) : Consumer<PayResp> {
    override fun accept(payResp: PayResp) {
        activity.dismissLoadingDialog()
        // A missing button is skipped instead of throwing.
        val tvPay = activity.findViewById<TextView>(R.id.tvPay)
        tvPay?.isEnabled = true
        if (payResp.error == "200") {
            // Type 1 starts an AliPayTask with the pay string on a new thread, with PayCallback
            // taking the result; type 2 stores the WeChat appid, then posts PayResultRunnable 300
            // ms later; types 3 and 4 show the same scan-code dialog; any other value does
            // nothing.
            when (goodsPay.pay_type) {
                1 -> {
                    val paystring = payResp.data.paystring
                    val alipayManager = AliPay.get(activity)
                    alipayManager.callback = PayCallback(activity)
                    val payTask = AliPayTask(alipayManager, paystring)
                    Thread(payTask).start()
                }
                2 -> {
                    SpUtils.putString("wechat.appid", payResp.data.appid)
                    ThreadManager.mainHandler.postDelayed(PayResultRunnable(activity, payResp), 300)
                }
                3 -> activity.showScanCodeDialog(goodsPay, payResp)
                4 -> activity.showScanCodeDialog(goodsPay, payResp)
            }
        } else {
            activity.showToast(payResp.msg)
        }
    }
}
