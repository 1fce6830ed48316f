package com.evmetec.vtools2.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.paysdk.wechat.WeChatPay;
import app.thread.SpUtils;

/**
 * WeChat starts this activity (under the application id) with its answer to a payment; the answer
 * goes to the callback of the payment under way in WeChatPay. It shows nothing of its own.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api that WeChatPay registered is reused; only if there is none is one built from the
        // stored app id.
        api = WeChatPay.get(getApplicationContext()).api;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, SpUtils.getString("wechat.appid"));
        }
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step when this instance is reused for a later answer.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /** 0 paid, -2 cancelled by the user, anything else failed. */
    @Override
    public void onResp(BaseResp resp) {
        // The callback is read when the answer arrives; if it is null, no payment is waiting and
        // the answer is dropped.
        WeChatPay.Callback callback = WeChatPay.get(getApplicationContext()).callback;
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && callback != null) {
            if (resp.errCode == 0) {
                callback.onSuccess();
            } else if (resp.errCode == -2) {
                callback.onCancel();
            } else {
                callback.onError(resp.errCode, resp.errStr);
            }
        }
        // Finishes after every answer, payment or not, so this blank screen never stays.
        finish();
    }
}
