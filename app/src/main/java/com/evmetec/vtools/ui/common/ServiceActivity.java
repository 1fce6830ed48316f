/*
 * Shows each service row only when its stored preference value is set, and fills in the QQ, phone
 * and WeChat numbers. Each tap reads shared preferences again. QQ copies its number to the
 * clipboard, phone opens the dialer, and WeChat opens its own screen. Online service and work
 * orders both open the feedback screen, and recharge opens payment.
 */
package com.evmetec.vtools.ui.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmetec.vtools.R;
import com.evmetec.vtools.base.BaseActivity;

import app.thread.SpUtils;

/**
 * Customer service: the rows the stored user allows (QQ, phone, online, WeChat, work orders) and
 * recharge. Views are bound by ServiceActivity_ViewBinding.
 */
public class ServiceActivity extends BaseActivity {
    /**
     * These are public fields assigned from outside the class. initView dereferences them, so each
     * one must be set before it runs.
     */
    public LinearLayout llIm, llQq, llWx, llPhone, llWorker;
    public TextView tvQq1, tvIm2, tvQq2, tvWx2, tvPhone1, tvPhone2, tvWorker1, tvWorker2, tv_recharge;
    public ImageView imQq, imPhone, imWorker;

    @Override
    public int getLayoutId() {
        return R.layout.activtiy_serveice;
    }

    @Override
    public void initView() {
        // The QQ and phone rows switch on their own numbers; the other three switch on separate
        // flag values.
        show(llQq, SpUtils.getString("user.qq"));
        show(llPhone, SpUtils.getString("user.phone"));
        show(llIm, SpUtils.getString("user.show_im"));
        show(llWx, SpUtils.getString("user.show_wechat"));
        show(llWorker, SpUtils.getString("user.worker_order"));
        tvQq2.setText(SpUtils.getString("user.qq"));
        tvPhone2.setText(SpUtils.getString("user.phone"));
        tvWx2.setText(SpUtils.getString("user.wechat_num"));
    }

    /** A row shows when its stored value is set and not "0". */
    private static void show(View row, String value) {
        // Besides null and empty, the literal texts "0" and "null" also hide the row. For example,
        // "0" and "null" give GONE, while "1" or "12345" gives VISIBLE.
        boolean on = value != null && !value.isEmpty() && !"0".equals(value) && !"null".equals(value);
        row.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    /**
     * One handler serves every row and dispatches by view id; an id it does not know does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.im_back) {
            finish();
        } else if (id == R.id.ll_qq) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // "qq" is only the clip's label. The copied text is the stored number, read again at
            // the moment of the tap.
            clipboard.setPrimaryClip(ClipData.newPlainText("qq", SpUtils.getString("user.qq")));
            showToast("QQ号已复制");
        } else if (id == R.id.ll_phone) {
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call and
            // needs no call permission.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SpUtils.getString("user.phone"))));
        } else if (id == R.id.ll_wx) {
            startActivity(new Intent(this, ServiceWxActivity.class));
        } else if (id == R.id.ll_im || id == R.id.ll_worker) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == R.id.tv_recharge) {
            startActivity(new Intent(this, PayActivity.class));
        }
    }
}
