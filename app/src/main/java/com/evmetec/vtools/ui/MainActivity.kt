/*
 * Hosts a three-page ViewPager that a RadioGroup switches, and during initView shows a privacy
 * dialog until the user agrees, registers a non-exported receiver for two actions, and on first
 * run starts the MdidSdkHelper with an OaidListener. initData, which the base runs after initView,
 * posts StartUpdateRunnable to run five seconds later. The companion's uploadDeviceInfo gathers
 * device identifiers into VObdResp.VOData and posts them as JSON through ApiClient. It delivers
 * the reply to ObdRespConsumer on the main thread and disposes the subscription when the activity
 * is destroyed. onDestroy unregisters the receiver.
 */
package com.evmetec.vtools.ui

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bun.miitmdid.core.MdidSdkHelper
import com.google.gson.Gson
import com.evmetec.vtools.R
import com.evmetec.vtools.base.BaseActivity2
import com.evmetec.vtools.databinding.ActivityMainBinding
import com.evmetec.vtools.entity.VObdResp
import com.evmetec.vtools.ui.adapter.MyViewPagerAdapter
import com.evmetec.vtools.ui.fragment.CourseFragment
import com.evmetec.vtools.ui.fragment.HomeFragment
import com.evmetec.vtools.ui.fragment.MineFragment
import com.evmetec.vtools.view.RuntimeRationale
import com.yanzhenjie.permission.AndPermission
import app.listeners.OaidListener
import app.listeners.StartUpdateRunnable
import app.listeners.ObdRespConsumer
import net.ellazo.ApiClient
import net.ellazo.ErrorIgnoreConsumer
import app.shared.core.util.DeviceUtils
import app.thread.SpUtils
import app.thread.ThreadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import java.nio.charset.StandardCharsets
import java.util.UUID

class MainActivity : BaseActivity2<ActivityMainBinding>(), RadioGroup.OnCheckedChangeListener {
    private val homeFragment by lazy { HomeFragment() }
    private val courseFragment by lazy { CourseFragment() }
    private val mineFragment by lazy { MineFragment() }
    /**
     * The order of the adds in initView sets the page indexes 0, 1 and 2 that onCheckedChanged
     * maps the radio buttons to.
     */
    private val mFragmentList by lazy { arrayListOf<Fragment>() }
    private var receiver: BroadcastReceiver? = null
    private val mViewPagerAdapter by lazy { MyViewPagerAdapter(supportFragmentManager, mFragmentList) }

    override fun initData() {
        try{
            val r: Runnable = StartUpdateRunnable(this@MainActivity)

             // Any exception while building or posting the runnable is printed and swallowed.
             ThreadManager.mainHandler.postDelayed(r, 5000)     // 5秒后执行

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun initView() {
        mFragmentList?.run {
            add(homeFragment)
            add(courseFragment)
            add(mineFragment)
        }
        viewBinding.vpMain?.run {
            adapter = mViewPagerAdapter
            // A limit of 4 is above the three pages, so each fragment stays alive once created.
            offscreenPageLimit = 4
        }
        // The dialog shows on every launch until agreeing stores "app.privacy" as "0"; an absent
        // value also shows it.
        if ("0" != SpUtils.getString( "app.privacy")) {
            val   view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_webview, null)
            val webView = view.findViewById<WebView>(R.id.webview)
            val buttonAgree = view.findViewById<Button>(R.id.button_agree)
            val buttonNotAgree = view.findViewById<TextView>(R.id.button_notagree)
            val dialog = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AlertDialog.Builder(ContextThemeWrapper(this, null))
            } else {
                AlertDialog.Builder(this)
            }
            webView.getSettings().setBuiltInZoomControls(false)
            webView.setVerticalScrollBarEnabled(true)
            webView.setHorizontalScrollBarEnabled(false)
            webView.loadUrl("https://privacy.example/h5/home_page_prompt.html?")

            dialog.setView(view)
            val mDialog = dialog.create()


            mDialog.show()
            // Only agreeing stores the flag; declining just moves the task to the back, so the
            // dialog appears again the next time initView runs.
            buttonAgree.setOnClickListener(View.OnClickListener { v ->
                SpUtils.putString("app.privacy", "0")
                mDialog.dismiss()
            })
            buttonNotAgree.setOnClickListener(View.OnClickListener { v -> moveTaskToBack(true) })
        }
        viewBinding.rgControl?.setOnCheckedChangeListener(this)

        receiver =object : BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                // The filter admits only the two actions added below, so action is set here; the
                // second action uploads device info with channel "2" and any other opens the Mine
                // tab.
                val action:String = intent.action!!
                if (action.contains("baidu")){
                    uploadDeviceInfo(this@MainActivity,"2")
                }else{
                    openMineTab(this@MainActivity)
                }
            }
        }
        with(IntentFilter()){
            addAction("com.evmetec.vtools2mine")
            addAction("com.evmetec.vtools2baidu")
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering these broadcasts to this
            // receiver.
            ContextCompat.registerReceiver(this@MainActivity, receiver, this, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // The flag is written before initialization starts, so this block runs once until
        // preferences are cleared; below API 29 READ_PHONE_STATE is requested first and initMdid
        // runs whether it is granted or denied.
        if (TextUtils.isEmpty(SpUtils.getString("first_oaid"))){
            SpUtils.putString("first_oaid","first_oaid")
            if (Build.VERSION.SDK_INT>=29){
                MdidSdkHelper.InitSdk(applicationContext, true, OaidListener(this))
            }else {
                AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .rationale(RuntimeRationale())
                    .onGranted {
                        initMdid(this)

                    }.onDenied {
                        initMdid(this)
                    }.start()
            }
        }
    }

    /**
     * Unknown ids fall back to page 0; the pager switches without animation.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkId: Int) {
        var pageNumber = 0
        when (checkId) {
            R.id.rb_home -> pageNumber = 0
            R.id.rb_course -> pageNumber = 1
            R.id.rb_mine -> pageNumber = 2
            else -> {}
        }
        viewBinding.vpMain?.setCurrentItem(pageNumber, false)
    }

    companion object  {

        fun openMineTab(activity: MainActivity) {
            // Clicking the radio button checks it, which fires onCheckedChanged and moves the
            // pager to page 2.
            activity.viewBinding.rbMine?.performClick()
        }

        @JvmStatic
        fun initMdid(activity: MainActivity) {
            MdidSdkHelper.InitSdk(activity.applicationContext, true, OaidListener(activity))
        }

        /**
         * 上传用户设备信息
         */
        fun uploadDeviceInfo(activity: MainActivity, channelType: String) {
            // If any DeviceUtils call throws, the remaining fields stay unset and the error is
            // ignored, but the partly filled data is still sent below.
            val data = VObdResp.VOData()
            try {
                data.let {
                    it.imei = DeviceUtils.getImei()
                    it.oaid = SpUtils.getString( "OAID")
                    // The Android ID is hashed into a name-based UUID from its UTF-8 bytes; if the
                    // lookup or conversion throws, "0" is sent instead.
                    it.androidid = try {
                        UUID.nameUUIDFromBytes(
                            Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                                .toByteArray(StandardCharsets.UTF_8)
                        ).toString()
                    } catch (ex: Exception) {
                        "0"
                    }
                    it.type = channelType
                    it.mac = DeviceUtils.getMac()
                    it.ip = DeviceUtils.getIp()
                    it.ua = System.getProperty("http.agent");
                }
            } catch (ex: Exception) {
            }
            val paramsJson = Gson().toJson(data)
            val body = RequestBody.create(MediaType.parse("application/json"), paramsJson)
            // The request runs on the io scheduler; the last observeOn decides where the consumers
            // run, so both handle results on the main thread.
            ApiClient.getApi().run {
                callbackFunc(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(activity.autoDisposeScope())
                    .subscribe(ObdRespConsumer.instance, ErrorIgnoreConsumer.INSTANCE)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is non-null once initView has run, which pairs this unregister with the
        // registration there.
        receiver?.let {
            unregisterReceiver(it)
        }
    }
}
