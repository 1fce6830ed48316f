/*
 * Screen for buying a VIP plan: it fetches the plans and allowed payment types, shows up to two
 * plans, lets the user pick a plan and a payment type, and sends the order. initView wires the
 * clicks and starts loadGoods, whose response fills goodsList and goodsInfo and picks a default
 * payType. After that, selectGoods and selectPayType only update selectedGoodsIndex, payType and
 * their highlights. The pay button builds a GoodsPay from those two values and passes the result
 * to PayResponseConsumer and PayErrorConsumer. showScanCodeDialog, launchWeChatPay, reloadGoods
 * and clearLoginsAndFinish are public entry points for showing a QR code, starting WeChat,
 * reloading or closing the screen.
 */
package com.evmetec.vtools.ui.common

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.maning.mndialoglibrary.view.MNHudProgressWheel
import com.evmetec.vtools.R
import com.evmetec.vtools.base.BaseActivity
import com.evmetec.vtools.base.BaseApplication
import com.evmetec.vtools.entity.GoodsPay
import com.evmetec.vtools.entity.GoodsResp
import com.evmetec.vtools.entity.PayComment
import com.evmetec.vtools.entity.PayResp
import com.evmetec.vtools.entity.VTBase
import com.evmetec.vtools.ui.adapter.PayCommentAdapter
import net.ellazo.ApiClient
import app.thread.SpUtils
import app.thread.UserManager
import app.watermark.pay.PayErrorConsumer
import app.watermark.pay.PayResponseMapper
import app.watermark.pay.PayResponseConsumer
import app.watermark.pay.WechatPayListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.paysdk.wechat.WeChatPay

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

class PayActivity : BaseActivity(), View.OnClickListener {
    /**
     * Plans from the last goods response; it starts empty, and the plan rows are filled only when
     * it holds one or two entries.
     */
    private var goodsList: List<GoodsResp.Good>? = mutableListOf()
    /**
     * Data part of the last successful goods response, kept so the pay-type checks and the user
     * level can be read from it.
     */
    private var goodsInfo: GoodsResp.Goods? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_pay
    }

    /**
     * Sets the title, routes every clickable row and the pay button to onClick, fills the fixed
     * benefit list and then requests the goods.
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_title)!!.text = "开通VIP会员/尊享高级特权"
        findViewById<View>(R.id.title_line)!!.visibility = View.GONE
        arrayOf(
            findViewById<View>(R.id.im_back)!!,
            findViewById<View>(R.id.llGoods1)!!,
            findViewById<View>(R.id.llGoods2)!!,
            findViewById<View>(R.id.llZFB)!!,
            findViewById<View>(R.id.llWX)!!,
            findViewById<View>(R.id.llCode1)!!,
            findViewById<View>(R.id.llCode2)!!,
            findViewById<View>(R.id.tvPay)!!
        ).forEach {
            it.setOnClickListener(this)
        }
        findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(this@PayActivity)
            adapter = PayCommentAdapter(listOf(
                PayComment(R.mipmap.icon_pay_01, getString(R.string.pay_title_01), getString(R.string.pay_desc_01)),
                PayComment(R.mipmap.icon_pay_02, getString(R.string.pay_title_02), getString(R.string.pay_desc_02)),
                PayComment(R.mipmap.icon_pay_03, getString(R.string.pay_title_03), getString(R.string.pay_desc_03)),
                PayComment(R.mipmap.icon_pay_04, getString(R.string.pay_title_04), getString(R.string.pay_desc_04)),
                PayComment(R.mipmap.icon_pay_05, getString(R.string.pay_title_05), getString(R.string.pay_desc_05)),
                PayComment(R.mipmap.icon_pay_06, getString(R.string.pay_title_06), getString(R.string.pay_desc_06)),
                PayComment(R.mipmap.icon_pay_07, getString(R.string.pay_title_07), getString(R.string.pay_desc_07)),
                PayComment(R.mipmap.icon_pay_08, getString(R.string.pay_title_08), getString(R.string.pay_desc_08)),
                PayComment(R.mipmap.icon_pay_09, getString(R.string.pay_title_09), getString(R.string.pay_desc_09))
            ))
            // Nested scrolling is turned off so the RecyclerView does not run its own nested
            // scroll inside the page.
            setNestedScrollingEnabled(false)
        }
        loadGoods()
    }

    /**
     * Posts the stored token as JSON. A response whose error field is the string "200" fills the
     * plan and pay-type rows, any other error value is ignored without notice, and a thrown error
     * is only shown as a toast.
     */
    private fun loadGoods() {
        val vTBase = VTBase()
        // A missing token is still sent, because this request does not check login the way the pay
        // button does.
        vTBase.token = SpUtils.getString("user.token")
        val json = Gson().toJson(vTBase)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), json)
        ApiClient.getApi().getGoodsList(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindDestroyEvent())
            .subscribe({ resp: GoodsResp ->
                if (resp.error == "200") {
                    goodsInfo = resp.data
                    // The user level is stored from every successful response, even when it is
                    // null.
                    SpUtils.putString("user.level", goodsInfo?.user?.level)
                    goodsList = goodsInfo?.goods
                    // Only sizes 1 and 2 fill the rows. With 0 plans, or more than 2, the rows
                    // keep their layout text, though updatePayButton can still show the price at
                    // selectedGoodsIndex.
                    when (goodsList?.size) {
                        2 -> {
                            goodsList!![0].let {
                                findViewById<TextView>(R.id.name1)!!.text = it.name
                                findViewById<TextView>(R.id.desc1)!!.text = it.describe
                                findViewById<TextView>(R.id.price1)!!.text = it.price
                                findViewById<TextView>(R.id.price2)!!.text = "￥${it.market_price}"
                                // The market price is drawn struck through next to the sale price.
                                findViewById<TextView>(R.id.price2)!!.paint.apply {
                                    flags = Paint.STRIKE_THRU_TEXT_FLAG
                                }
                            }
                            goodsList!![1].let {
                                findViewById<TextView>(R.id.name2)!!.text = it.name
                                findViewById<TextView>(R.id.desc2)!!.text = it.describe
                                findViewById<TextView>(R.id.price3)!!.text = it.price
                                findViewById<TextView>(R.id.price4)!!.text = "￥${it.market_price}"
                                findViewById<TextView>(R.id.price4)!!.paint.apply {
                                    flags = Paint.STRIKE_THRU_TEXT_FLAG
                                }
                            }
                        }
                        1 -> {
                            goodsList!![0].let {
                                findViewById<TextView>(R.id.price1)!!.text = it.price
                                findViewById<TextView>(R.id.name1)!!.text = it.name
                                findViewById<TextView>(R.id.desc1)!!.text = it.describe
                                findViewById<TextView>(R.id.price2)!!.text = "￥${it.market_price}"
                                findViewById<TextView>(R.id.price2)!!.paint.apply {
                                    flags = Paint.STRIKE_THRU_TEXT_FLAG
                                }
                                // With one plan the second row is hidden, so it can no longer be
                                // clicked to select index 1.
                                findViewById<LinearLayout>(R.id.llGoods2)!!.visibility = View.GONE
                            }
                        }
                        else -> {}
                    }
                    // Refreshes the button price for the plan already selected, which is 0 unless
                    // a row was tapped before the response arrived.
                    updatePayButton()
                    // WeChat is shown first here; the branch below may hide it again when id "2"
                    // is not listed exactly once.
                    findViewById<LinearLayout>(R.id.llWX)!!.visibility = View.VISIBLE
                    // With four or more listed types, type 1 is selected and no row visibility
                    // changes here, so the other rows keep whatever visibility they had. Example:
                    // ids ["2","3"] take the else branch, which hides row 1, selects 2, shows
                    // WeChat and row 3 and hides row 4. Ids ["3","4"] select 3 because it is
                    // listed first.
                    if (goodsInfo?.pay_type?.size ?: 0 >= 4) {
                        selectPayType(1)
                    } else {
                        // A payment option is shown only when the server lists its id exactly once
                        if (goodsInfo?.pay_type?.singleOrNull { it?.id =="1" } != null) {
                            selectPayType(1)
                            findViewById<LinearLayout>(R.id.llZFB)!!.visibility = View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.llZFB)!!.visibility = View.GONE
                            // Without type 1, WeChat (2) becomes the default, or the first listed
                            // type when 2 is absent too, so payType points at a shown row.
                            selectPayType(if (goodsInfo?.pay_type?.singleOrNull { it?.id == "2" } != null) 2 else goodsInfo?.pay_type?.firstOrNull()?.id?.toIntOrNull() ?: 2)
                        }
                        if (goodsInfo?.pay_type?.singleOrNull { it?.id == "2" } != null) {
                            findViewById<LinearLayout>(R.id.llWX)!!.visibility = View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.llWX)!!.visibility = View.GONE
                        }
                        if (goodsInfo?.pay_type?.singleOrNull { it?.id == "3" } != null) {
                            findViewById<LinearLayout>(R.id.llCode1)!!.visibility = View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.llCode1)!!.visibility = View.GONE
                        }
                        if (goodsInfo?.pay_type?.singleOrNull { it?.id == "4" } != null) {
                            findViewById<LinearLayout>(R.id.llCode2)!!.visibility = View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.llCode2)!!.visibility = View.GONE
                        }
                    }
                }
            }) { t: Throwable ->
                showToast(t.localizedMessage)
            }
    }

    /**
     * Writes the selected plan's price into the pay button. When the index is outside goodsList,
     * including a null or empty list, the text is left unchanged.
     */
    private fun updatePayButton() {
        if ((goodsList?.size ?: 0) > selectedGoodsIndex) {
            findViewById<TextView>(R.id.tvPay)?.text = "立即购买（￥${goodsList?.get(selectedGoodsIndex)?.price}）"
        }
    }

    /**
     * Index into goodsList of the chosen plan; the two plan rows set only 0 or 1.
     */
    private var selectedGoodsIndex = 0
    private fun selectGoods(index: Int) {
        selectedGoodsIndex = index
        findViewById<LinearLayout>(R.id.llGoods1)?.setBackgroundResource(if (index == 0) R.drawable.border_orange else R.drawable.border_d8)
        findViewById<LinearLayout>(R.id.llGoods2)?.setBackgroundResource(if (index == 1) R.drawable.border_orange else R.drawable.border_d8)
        updatePayButton()
    }

    /**
     * Records the chosen type and checks only its icon; a value outside 1 to 4 leaves all four
     * icons unchecked.
     */
    private fun selectPayType(value: Int) {
        payType = value
        findViewById<ImageView>(R.id.ivZFB)?.setImageResource(if (value == 1) R.mipmap.icon_pay_check else R.mipmap.icon_pay_uncheck)
        findViewById<ImageView>(R.id.ivWX)?.setImageResource(if (value == 2) R.mipmap.icon_pay_check else R.mipmap.icon_pay_uncheck)
        findViewById<ImageView>(R.id.ivCode1)?.setImageResource(if (value == 3) R.mipmap.icon_pay_check else R.mipmap.icon_pay_uncheck)
        findViewById<ImageView>(R.id.ivCode2)?.setImageResource(if (value == 4) R.mipmap.icon_pay_check else R.mipmap.icon_pay_uncheck)
    }

    /**
     * Payment type sent with the order; it stays -1 until the goods response or a click selects
     * one.
     */
    private var payType = -1
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.im_back -> finish()
            R.id.llGoods1 -> selectGoods(0)
            R.id.llGoods2 -> selectGoods(1)
            R.id.llZFB -> selectPayType(1)
            R.id.llWX -> selectPayType(2)
            R.id.llCode1 -> selectPayType(3)
            R.id.llCode2 -> selectPayType(4)
            // Requires login, then disables the button so a second tap cannot send another order.
            // The loading dialog is shown only for types 3 and 4, the two that showScanCodeDialog
            // turns into a QR code.
            R.id.tvPay -> {
                if (!UserManager.ensureLogin(this)) return
                findViewById<TextView>(R.id.tvPay)?.isEnabled = false
                if (payType == 3 || payType == 4) {
                    showLoadingDialog("")
                }
                val pay = GoodsPay()
                // With no plans loaded, the order carries goods id 0 instead of failing on an
                // empty list.
                pay.pay_goods = if ((goodsList?.size ?: 0) > 0) goodsList!![selectedGoodsIndex].id else 0
                pay.pay_type = payType
                val json = Gson().toJson(pay)
                val requestBody = RequestBody.create(MediaType.parse("application/json"), json)
                // The response is mapped by PayResponseMapper off the main thread and then handed
                // to the two consumers on the main thread. Both consumers get this activity, and
                // the success consumer also gets the order that was sent.
                ApiClient.getApi().pay(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(PayResponseMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(bindDestroyEvent())
                    .subscribe(PayResponseConsumer(this, pay), PayErrorConsumer(this))
            }
        }
    }

    /**
     * Shows the QR image from pay_url for types 3 and 4; any other type does nothing. The negative
     * button closes the dialog, broadcasts "login" and finishes the screen, while the positive
     * button only closes the dialog.
     */
    fun showScanCodeDialog(pay: GoodsPay, resp: PayResp) {
        when (pay.pay_type) {
            3,4 -> {
                val view = LayoutInflater.from(this).inflate(R.layout.image_view, null)
                val imageView = view.findViewById<ImageView>(R.id.image)
                val progressWheel = view.findViewById<MNHudProgressWheel>(R.id.progress)
                // The wheel is hidden when the QR image loads or fails to.
                Glide.with(this).load(resp.data.pay_url).listener(ProgressHidingRequestListener(progressWheel)).into(imageView)
                val builder = AlertDialog.Builder(this)
                builder.setTitle("请扫码支付")
                builder.setView(view)
                builder.setNegativeButton("支付完成") { dialog, _ ->
                    dialog.dismiss()
                    clearLoginAndFinish()
                }
                builder.setPositiveButton("关闭", DismissClickListener)
                builder.create().show()
            }
        }
    }

    /**
     * Sends only the "login" broadcast before finishing, unlike clearLoginsAndFinish, which also
     * sends "baidu".
     */
    private fun clearLoginAndFinish() {
        BaseApplication.instance.sendBroadcastAction("login")
        finish()
    }

    /**
     * Fetches the goods again through the same request and UI update as the first load.
     */
    fun reloadGoods() {
        loadGoods()
    }

    fun clearLoginsAndFinish() {
        BaseApplication.instance.sendBroadcastAction("login")
        BaseApplication.instance.sendBroadcastAction("baidu")
        finish()
    }

    /**
     * Starts a WeChat payment from the signed order fields in the response. Problems are reported
     * through WechatPayListener instead of thrown: code 2 when any field is empty, code 1 when
     * WeChat is missing or too old.
     */
    fun launchWeChatPay(resp: PayResp) {
        val appId = resp.data.appid
        val partnerId = resp.data.mch_id
        val prepayId = resp.data.prepay_id
        val nonceStr = resp.data.noncestr
        val timeStamp = resp.data.timestamp
        val sign = resp.data.sign
        val wxpayUtils = WeChatPay.get(this@PayActivity)
        val wxPayCallback = WechatPayListener(this@PayActivity)
        // All six fields must be non-empty; TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(prepayId)
            && !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timeStamp) && !TextUtils.isEmpty(sign)) {
            val iwxapi = WeChatPay.get(wxpayUtils.context)
            iwxapi.callback = wxPayCallback
            // The WeChat API is created and registered with the response's app id before the
            // install and version checks use it.
            iwxapi.api = WXAPIFactory.createWXAPI(iwxapi.context, null)
            iwxapi.api.registerApp(appId)
            // Installed packages are scanned for the WeChat package name, and the SDK's own
            // install check below must agree as well.
            val installedPackages = iwxapi.context.packageManager.getInstalledPackages(0)
            var wxInstalled = false
            if (installedPackages != null) {
                for (i in installedPackages.indices) {
                    if (installedPackages[i].packageName == "com.tencent.mm") {
                        wxInstalled = true
                        break
                    }
                }
            }
            // WeChat must be installed and recent enough to support payment
            if (wxInstalled && iwxapi.api.isWXAppInstalled() && iwxapi.api.getWXAppSupportAPI() >= 570425345) {
                val request = PayReq()
                request.appId = appId
                request.partnerId = partnerId
                request.prepayId = prepayId
                // Fixed package value that the WeChat pay request takes; every other field is
                // copied unchanged from the response.
                request.packageValue = "Sign=WXPay"
                request.nonceStr = nonceStr
                request.timeStamp = timeStamp
                request.sign = sign
                iwxapi.api.sendReq(request)
            } else {
                wxPayCallback.onError(1, "未安装微信或者微信版本过低")
            }
        } else {
            wxPayCallback.onError(2, "参数异常")
        }
    }

}
