/*
 * Reads the mobile and code fields into a login entity and posts it as JSON, either to ask for a
 * code or to log in. Results arrive on the main thread within the screen's dispose scope. Both
 * requests send the same body, so the code request also carries whatever is in the code field.
 * After a successful login the token and mobile are written to shared preferences, then the
 * broadcast is sent and the screen closes.
 */
package com.evmetec.vtools.ui.common

import android.view.View
import app.thread.SpUtils
import com.evmetec.vtools.R
import com.evmetec.vtools.base.BaseActivity2
import com.evmetec.vtools.base.BaseApplication
import com.evmetec.vtools.databinding.ActivityLoginBinding
import com.evmetec.vtools.entity.LoginResp
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.ellazo.ApiClient
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Login by mobile and text-message code. On success the token and mobile are stored, the "login"
 * broadcast refreshes the Mine tab, and the screen closes.
 */
class LoginActivity : BaseActivity2<ActivityLoginBinding>() {

    override fun initView() {
        bindClicks(viewBinding.imBack, viewBinding.tvCode, viewBinding.tvLogin)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.im_back -> finish()
            R.id.tv_code -> requestCode()
            R.id.tv_login -> login()
        }
    }

    /**
     * The body is built fresh at each tap, so the current trimmed field values are what gets sent.
     */
    private fun body(): RequestBody {
        val login = LoginResp.Login()
        login.mobile = viewBinding.etMobile.text.toString().trim()
        login.ver_code = viewBinding.etCode.text.toString().trim()
        return RequestBody.create(MediaType.parse("application/json"), Gson().toJson(login))
    }

    private fun requestCode() {
        // isBlank treats a field of only spaces as empty, which matches the trim in body.
        if (viewBinding.etMobile.text.isBlank()) {
            showToast("请输入手机号")
            return
        }
        // Only the server's message is shown, whether the code was sent or refused. A network
        // failure shows the connection hint instead.
        ApiClient.getApi().getMobileCode(body())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposeScope<LoginResp>())
            .subscribe({ resp -> showToast(resp.msg) }, { showToast("请连接网络") })
    }

    private fun login() {
        if (viewBinding.etMobile.text.isBlank()) {
            showToast("请输入手机号")
            return
        }
        // Both fields are checked in order, so an empty mobile is reported before an empty code.
        if (viewBinding.etCode.text.isBlank()) {
            showToast("请输入验证码")
            return
        }
        ApiClient.getApi().login(body())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposeScope<LoginResp>())
            .subscribe({ resp ->
                if ("200" == resp.error && resp.data != null) {
                    // Both values are stored before the broadcast is sent, so anything reading
                    // them after "login" finds the new values.
                    SpUtils.putString("user.token", resp.data.token)
                    SpUtils.putString("user.mobile", resp.data.mobile)
                    BaseApplication.instance.sendBroadcastAction("login")
                    finish()
                } else {
                    // Any other status, or a missing data object, shows the server's message and
                    // keeps the screen open for another try.
                    showToast(resp.msg)
                }
            }, { showToast("请连接网络") })
    }
}
