package app.paysdk.alipay;

/** Stand-in (Alipay billing, not served): the result of a payment. */
public interface AliPayCallback {
    void onError(int code, String message);

    void onSuccess();

    void onCancel();
}
