/*
 * Takes a share link from the text field or the clipboard, pulls the http(s) URLs out of it and
 * posts them as JSON to a remote parse endpoint. On success it opens VideoPlayActivity with the
 * returned URL as type 0 and finishes. onResume reads the clipboard: at once below API 29, or 1.5
 * s later otherwise. If the text contains http and one of a fixed set of host substrings, it shows
 * a centered dialog whose clean button calls parseVideoUrl. parseVideoUrl checks login and a
 * stored free_use flag, disables the go button until the request ends, and initView also fetches a
 * logo list and fills a help list.
 */
package com.evmetec.vtools.ui

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.evmetec.vtools.R
import com.evmetec.vtools.base.BaseActivity2
import com.evmetec.vtools.base.BaseApplication
import com.evmetec.vtools.databinding.ActivityWaterMarkBinding
import com.evmetec.vtools.entity.Course
import com.evmetec.vtools.entity.LogoEntity
import com.evmetec.vtools.entity.VTBase
import com.evmetec.vtools.entity.WaterResp
import com.evmetec.vtools.ui.adapter.HelpAdapter
import com.evmetec.vtools.ui.adapter.VideoLogoAdapter

import net.ellazo.ApiClient
import app.dismiss.DismissListener
import app.listeners.DismissClickListener
import app.listeners.LogoErrorHandler
import app.listeners.LogoMapper
import app.listeners.LogoConsumer
import app.listeners.PayClickListener
import app.listeners.ReadClipboardRunnable
import app.listeners.VipDismissListener
import app.thread.SpUtils
import app.thread.UserManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import java.util.regex.Pattern

class VideoWaterActivity : BaseActivity2<ActivityWaterMarkBinding>() {
    /**
     * Holds the raw text at first. parseVideoUrl then replaces it with the extracted URLs, each
     * followed by CRLF, and that string is what gets sent.
     */
    var inputUrl: String? = null
    var resultUrl: String? = null
    var logoAdapter: VideoLogoAdapter? = null
    /**
     * True while a parse dialog is open. It blocks back presses and keeps readClipboardUrl from
     * opening a second dialog; the dialog's dismiss listener clears it.
     */
    var dialogShowing: Boolean = false

    /**
     * VideoLogoAdapter is built over this empty list in initView, before the logo request returns.
     */
    var logos: List<LogoEntity> = ArrayList()

    var courses: List<Course> = ArrayList()
    /**
     * createCenteredDialog already shows the dialog, so the click and dismiss listeners are
     * attached after it is on screen.
     */
    fun showParseDialog(url: String) {
        dialogShowing = true
        val inflater = LayoutInflater.from(this)
        val rootView = inflater.inflate(R.layout.layout_water_dialog, null)
        val dialog = createCenteredDialog(rootView, this)
        val tvContent = rootView.findViewById<TextView>(R.id.tv_content)
        tvContent.text = url
        val tvCancel = rootView.findViewById<View>(R.id.tv_cancel)
        tvCancel.setOnClickListener(DismissClickListener(dialog))
        val tvClean = rootView.findViewById<View>(R.id.tv_clean_water)
        tvClean.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                dialog?.dismiss()
                // parseVideoUrl works from inputUrl, which readClipboardUrl set to the clipboard
                // text before opening this dialog.
                parseVideoUrl()
            }
        })
        dialog.setOnDismissListener(object:DialogInterface.OnDismissListener{
            override fun onDismiss(dialog: DialogInterface?) {
                dialogShowing = false
            }
        })
    }
    fun parseVideoUrl() {
        val pattern = Pattern.compile("(http|https)://[\\S\\.]+[:\\d]?[/\\S]+\\??[\\S=\\S&?]+[^\\u4e00-\\u9fa5]")
        // Both callers set inputUrl to non-null text before this point.
        val matcher = pattern.matcher(inputUrl!!)
        val stringBuffer = StringBuffer()
        while (matcher.find()) {
            stringBuffer.append(matcher.group()).append("\r\n")
        }
        inputUrl = stringBuffer.toString()
        if (TextUtils.isEmpty(inputUrl)) {
            showToast("请输入视频链接")
            return
        }
        if (!UserManager.ensureLogin(this)) {
            return
        }
        // The check reads the flag written by the success branch below. A blocked user gets a
        // dialog whose open button goes to PayClickListener, and no parse happens.
        if (!UserManager.isMember() && "1" == SpUtils.getString("free_use")) {
            val inflater = LayoutInflater.from(this)
            val rootView = inflater.inflate(R.layout.layout_opnvip_dialog, null)
            val dialog = createCenteredDialog(rootView, this)
            val tvCancel = rootView.findViewById<View>(R.id.tv_cancel)
            tvCancel.setOnClickListener(DismissClickListener(dialog))
            val tvOpenVip = rootView.findViewById<View>(R.id.tv_open)
            val listener = PayClickListener(this, dialog)
            tvOpenVip.setOnClickListener(listener)
            dialog.setOnDismissListener(VipDismissListener)
            return
        }
        // 加载对话框配置
        val config = f.n.a.c.a.a_2().a
        config.b = false
        config.c = false
        config.k = 30
        config.v = 50
        config.w = 50
        config.r = 16
        config.s = 16
        config.t = 16
        config.u = 16
        config.q = R.style.animate_dialog_custom
        config.p = DismissListener.instance
        if (TextUtils.isEmpty("解析中...")) {
            f.n.a.a.a(this, null, config)
        } else {
            f.n.a.a.a(this, "解析中...", config)
        }
        // Disabled here and enabled again in both the success and error consumers, so taps on go
        // are ignored while a request is in flight.
        viewBinding.tvGo?.isEnabled = false
        val waterMark = WaterResp.WaterMark()
        val gson = Gson()
        waterMark.url = inputUrl
        val content = gson.toJson(waterMark)
        // The body is the WaterMark object serialized by Gson, with inputUrl as its url.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), content)

        // The request and the mapping run on io threads, and the results move to the main thread
        // for UI work. A response whose error field equals "200" counts as success; any other
        // value shows its msg as a toast.
        ApiClient.getApi().getNoMarkLink(requestBody).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(WaterRespMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).`as`(autoDisposeScope()).subscribe(Consumer { res ->
            if (res?.error == "200") {
                val vip = UserManager.isMember()
                if (vip) {
                    // After a successful parse a non-VIP user is marked "1", which blocks their
                    // next parse at the free_use check above. A VIP user is reset to "0".
                    SpUtils.putString("free_use", "0")
                } else {
                    SpUtils.putString("free_use", "1")
                }
                showToast("解析成功！")
                resultUrl = res.data.url
                val args = Bundle()
                args.putString("intent_path", resultUrl)
                args.putInt("intent_type", 0)
                // Type 0 makes VideoPlayActivity show the video view and save through the
                // storage-permission flow.
                launch(VideoPlayActivity::class.java, args)
                finish()
            } else {
                showToast(res?.msg)
            }
            viewBinding.tvGo?.isEnabled = true
            runDelayed()
        }, Consumer {
            showToast(it?.localizedMessage)
            viewBinding.tvGo?.isEnabled = true
            runDelayed()
        })
    }
    override fun initView() {
        viewBinding.title.tvTitle?.text = "短视频去水印"
        // The adapter starts with the empty logos list. LogoConsumer is handed this activity to
        // deal with the mapped response.
        logoAdapter = VideoLogoAdapter(logos)
        viewBinding.recyclerView?.adapter = logoAdapter
        viewBinding.recyclerView?.isNestedScrollingEnabled = false
        // The logo grid shows 5 items per row, and nested scrolling is off so the grid scrolls
        // with the page.
        viewBinding.recyclerView?.layoutManager = GridLayoutManager(this, 5)
        // The logo request sends a default VTBase serialized to JSON.
        val waterMark = VTBase()
        val gson = Gson()
        val content = gson.toJson(waterMark)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), content)
        ApiClient.getApi().getNoMarkApp(requestBody).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(LogoMapper).observeOn(AndroidSchedulers.mainThread()).`as`(autoDisposeScope()).subscribe(LogoConsumer(this@VideoWaterActivity), LogoErrorHandler)
        // The four help entries pair title and body string resources 13 through 16, in that order.
        val course0 = Course(getString(R.string.help_title_13), getString(R.string.help_context_13))
        val course1 = Course(getString(R.string.help_title_14), getString(R.string.help_context_14))
        val course2 = Course(getString(R.string.help_title_15), getString(R.string.help_context_15))
        val course3 = Course(getString(R.string.help_title_16), getString(R.string.help_context_16))
        courses = ArrayList<Course>().apply {
            add(course0)
            add(course1)
            add(course2)
            add(course3)
        }
        val adapter2 = HelpAdapter(courses)
        viewBinding.recyclerView2?.adapter = adapter2
        viewBinding.recyclerView2?.isNestedScrollingEnabled = false
        viewBinding.recyclerView2?.layoutManager = LinearLayoutManager(this)
        bindClicks(viewBinding.title.imBack, viewBinding.tvGo)
    }
    fun readClipboardUrl() {
        val clipboardText = run {
            val clipboardManager = BaseApplication.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            var clipboard: String? = null
            // Only the first clip item is read. A missing service, no primary clip or zero items
            // leaves clipboard null.
            if (clipboardManager != null && clipboardManager.hasPrimaryClip() && clipboardManager.primaryClip!!.itemCount > 0) {
                val addedText = clipboardManager.primaryClip!!.getItemAt(0).text
                clipboard = addedText.toString()
            }
            clipboard
        }
        // The text qualifies only when it contains http and one of the listed host substrings.
        // Otherwise urls is null and no dialog opens, but inputUrl is still overwritten with null.
        val urls = if (clipboardText != null && !TextUtils.isEmpty(clipboardText) && clipboardText.contains("http") && (clipboardText.contains("douyin.com") || clipboardText.contains("kuaishou.com")
                    || clipboardText.contains("toutiao") || clipboardText.contains("weishi") || clipboardText.contains("pipix") || clipboardText.contains("huoshan"))) {
            clipboardText
        } else {
            null
        }
        inputUrl = urls
        // An open parse dialog is not stacked with another one.
        if (urls != null && !dialogShowing) {
            try {
                showParseDialog(urls)
            } catch (e: Exception) {
            }
        }
    }
    override fun onBackPressed() {
        // Back presses are ignored while a parse dialog is open.
        if (dialogShowing) return
        super.onBackPressed()
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            com.evmetec.vtools2.R.id.im_back -> {
                finish()
            }
            R.id.tv_go -> {
                // Characters at or below space are trimmed from both ends before the empty check.
                inputUrl = viewBinding.etUrl?.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(inputUrl)) {
                    showToast("请输入视频链接")
                    return
                }
                parseVideoUrl()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // From Android 10 on, only the app holding input focus may read the clipboard. The read
        // therefore waits 1500 ms on the decor view, long enough for the window to gain focus.
        if (Build.VERSION.SDK_INT < 29) {
            readClipboardUrl()
        } else {
            val decorView = window.decorView
            decorView.postDelayed(ReadClipboardRunnable(this@VideoWaterActivity), 1500)

        }
    }
    /**
     * Sets the width to 80% of the default display width; for example, 0.8 × 1080 gives 864 px.
     * When the activity is already destroyed, both show and the attribute update are skipped and
     * the dialog is returned unshown.
     */
    fun createCenteredDialog(rootView: View, activity: Activity): Dialog {

        val transplantDialog: Dialog = Dialog(activity, R.style.pub_dialog).also {
            it.setContentView(rootView)
            it.window?.setGravity(Gravity.CENTER)
            if (!activity.isDestroyed) {
                if (activity.isDestroyed.not()) {
                    it.show()
                }
                val wms = activity.windowManager
                val display = wms.defaultDisplay
                val params: WindowManager.LayoutParams? = it.window?.attributes
                params?.width = (0.8 * display.width).toInt()
                if (activity.isDestroyed.not()) {
                    it.window?.attributes = params
                }
            }
        }
        return transplantDialog
    }

    /**
     * Casts each upstream item to WaterResp. An item of any other type throws ClassCastException,
     * which Rx sends to the error consumer.
     */
    class WaterRespMapper<T, R> : Function<T, WaterResp> {
        override fun apply(t: T): WaterResp {
            return t as WaterResp
        }


        companion object {
            @JvmField
            val INSTANCE = WaterRespMapper<Any, WaterResp>()
        }

    }

}
