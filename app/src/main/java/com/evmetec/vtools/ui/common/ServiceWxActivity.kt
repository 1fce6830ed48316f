/*
 * Shows the stored WeChat service number and loads the stored QR code address into the image view
 * with Glide. Both values are read from shared preferences each time the screen is set up.
 */
package com.evmetec.vtools.ui.common

import app.thread.SpUtils
import com.bumptech.glide.Glide
import com.evmetec.vtools.base.BaseActivity2
import com.evmetec.vtools.databinding.ActivityServiceWxBinding

/** WeChat customer service: the service account's QR code and number. */
class ServiceWxActivity : BaseActivity2<ActivityServiceWxBinding>() {
    override fun initView() {
        viewBinding.tvWxNum.text = SpUtils.getString("user.wechat_num")
        Glide.with(this).load(SpUtils.getString("user.wechat_qrcode")).into(viewBinding.imWxQrcode)
    }
}
