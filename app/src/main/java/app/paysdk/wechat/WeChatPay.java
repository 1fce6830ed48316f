package app.paysdk.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * WeChat pay state: the context, the WeChat SDK api and the callback of the payment under way.
 */
public class WeChatPay {
    private static WeChatPay instance;
    public Context context;
    public IWXAPI api;
    public Callback callback;

    public static synchronized WeChatPay get(Context context) {
        if (instance == null) {
            instance = new WeChatPay();
        }
        // Every get replaces the stored context, so the latest caller's context wins and the
        // static instance keeps it reachable.
        instance.context = context;
        return instance;
    }

    public interface Callback {
        void onCancel();

        void onError(int code, String message);

        void onSuccess();
    }
}
