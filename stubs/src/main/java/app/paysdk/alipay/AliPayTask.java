package app.paysdk.alipay;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Alipay pay call (see AliPay): run off the main thread, it answers the order
 * with the stand-in's status and tells the callback on the main thread.
 */
public class AliPayTask implements Runnable {
    private final AliPay pay;
    private final String orderString;

    public AliPayTask(AliPay pay, String orderString) {
        this.pay = pay;
        this.orderString = orderString;
    }

    @Override
    public void run() {
        final String status = orderString == null || orderString.isEmpty() ? "4001" : AliPay.resultStatus();
        new Handler(Looper.getMainLooper()).post(() -> {
            AliPayCallback callback = pay.getCallback();
            if (callback == null) return;
            if ("9000".equals(status)) {
                callback.onSuccess();
            } else if ("6001".equals(status)) {
                callback.onCancel();
            } else {
                callback.onError(Integer.parseInt(status), "支付失败");
            }
        });
    }
}
