/*
 * Maps WeChat pay callbacks onto the PayActivity: cancel and error only show toasts, while success
 * shows a waiting dialog.
 */
package app.watermark.pay

import app.paysdk.wechat.WeChatPay
import app.thread.ThreadManager
import com.evmetec.vtools.ui.common.PayActivity

class WechatPayListener(private val activity: PayActivity) : WeChatPay.Callback {

    override fun onCancel() {
        this.activity.showToast("支付取消")
    }

    override fun onError(code: Int, message: String?) {
        this.activity.showToast("支付失败")
    }

    override fun onSuccess() {
        this.activity.showLoadingDialog("正在等待微信支付结果...")
        // After 2000 ms, the dialog is dismissed and then clearLoginsAndFinish is called.
        ThreadManager.mainHandler.postDelayed({
            this@WechatPayListener.activity.dismissLoadingDialog()
            this@WechatPayListener.activity.clearLoginsAndFinish()
        }, 2000)
    }
}
