package app.paysdk.alipay;

import android.app.Activity;

/**
 * Stand-in for Alipay billing (not served; billing is not rebuilt): a payment answers unpaid, as
 * cancelled by the user (status 6001), unless a test's own call sets another status with
 * {@link #setResultStatusForTest} (9000 paid, 4000 failed).
 */
public class AliPay {
    private static String resultStatus = "6001";
    private AliPayCallback callback;

    public static AliPay get(Activity activity) {
        return new AliPay();
    }

    public AliPayCallback getCallback() {
        return callback;
    }

    public void setCallback(AliPayCallback callback) {
        this.callback = callback;
    }

    static String resultStatus() {
        return resultStatus;
    }

    public static void setResultStatusForTest(String status) {
        resultStatus = status;
    }
}
