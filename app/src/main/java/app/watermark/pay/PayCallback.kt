package app.watermark.pay

import app.paysdk.alipay.AliPayCallback
import com.evmetec.vtools.ui.common.PayActivity

class PayCallback(private val activity: PayActivity) : AliPayCallback {

    /**
     * The error code and message are ignored; goods are reloaded after every failure.
     */
    override fun onError(i: Int, message: String) {
        this.activity.showMessage("支付失败")
        PayActivity.reloadGoods(this.activity)
    }

    override fun onSuccess() {
        PayActivity.clearLoginsAndFinish(this.activity)
    }

    /**
     * Cancelling only shows a message; goods are not reloaded.
     */
    override fun onCancel() {
        this.activity.showMessage("支付取消")
    }
}
