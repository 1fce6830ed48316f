/*
 * Routes Alipay results to the PayActivity: an error shows a failure toast and reloads the goods,
 * success calls clearLoginsAndFinish, and cancel only shows a toast.
 */
package app.watermark.pay

import app.paysdk.alipay.AliPayCallback
import com.evmetec.vtools.ui.common.PayActivity

class PayCallback(private val activity: PayActivity) : AliPayCallback {

    override fun onError(code: Int, message: String) {
        this.activity.showToast("支付失败")
        this.activity.reloadGoods()
    }

    override fun onSuccess() {
        this.activity.clearLoginsAndFinish()
    }

    override fun onCancel() {
        this.activity.showToast("支付取消")
    }
}
