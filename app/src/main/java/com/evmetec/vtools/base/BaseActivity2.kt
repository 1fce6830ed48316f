/*
 * Provides a generic activity base that finds the ViewBinding class from its own type argument,
 * inflates it by reflection and sets it as the content view, then calls initView and initData in
 * that order. A subclass must extend BaseActivity2 directly with a concrete binding class as the
 * first type argument, because the type is read from the runtime class's generic superclass. It
 * also sets a white, light-mode status bar and reports pause and resume to MobclickAgent. Helpers
 * cover click routing, launching activities, toasts, lifecycle-bound Rx disposal, a delayed task
 * on a shared handler and opening the permission settings page.
 */
package com.evmetec.vtools.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evmetec.vtools.R
import com.jaeger.library.StatusBarUtil
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.umeng.analytics.MobclickAgent
import com.yanzhenjie.permission.AndPermission
import f.n.a.a
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseActivity2<VB :ViewBinding>: AppCompatActivity() ,View.OnClickListener{

    companion object {
        /**
         * The no-argument Handler binds to the looper of the thread that first initializes the
         * companion, and every subclass shares this one instance.
         */
        var mainHandler = Handler()
    }

    lateinit var viewBinding: VB//在BaseActivity中初始化

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 1)
        StatusBarUtil.setLightMode(this)
         //初始化ViewBinding
        val superClass = javaClass.genericSuperclass
        // For MainActivity, whose superclass is BaseActivity2<ActivityMainBinding>, this yields
        // ActivityMainBinding.class; a class two levels below BaseActivity2 would see a different
        // generic superclass here and fail the cast.
        val aClass = (superClass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        try {
            val method = aClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // inflate is a static generated method, hence the null receiver; a failure inside it
            // is thrown on as it is, and if another catch below runs, viewBinding stays unset and
            // the next line throws.
            viewBinding =method.invoke(null,layoutInflater)as VB
        } catch (e:NoSuchMethodException){
            e.printStackTrace()
        }catch (e:IllegalAccessException){
            e.printStackTrace()
        }catch (e:InvocationTargetException){
            throw e.targetException
        }
        // Views are attached before initView runs, so subclasses can use viewBinding there, and
        // initData always runs after initView.
        setContentView(viewBinding.root)
        initView()
        initData()
    }
    //点击事件
    fun bindClicks(vararg views:View){
        for (v in views){
            v.setOnClickListener(this)
        }
    }

    open fun initData(){
    }
    abstract fun initView()

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onClick(v: View?) {}

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()

        MobclickAgent.onResume(this)
    }

    fun launch(cls: Class<*>?, extras: Bundle?) {
        val intent = Intent()
        try {
            if (extras != null) {
                intent.putExtras(extras)
            }
            // A null cls throws from the non-null assertion and, like a failure to start the
            // activity, is only printed, so nothing is launched.
            intent.setClass(this, cls!!)
            startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

     fun <X> autoDisposeScope(): AutoDisposeConverter<X> {
        // The returned converter, applied with as(), disposes the subscription when this activity
        // reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))

    }

    object DelayedTask : Runnable {
        override fun run() {
            a.a()
        }
    }

     fun runDelayed() {
        // Each call queues another run of the same DelayedTask object 500 ms later on the shared
        // handler.
        mainHandler.postDelayed(DelayedTask, 500)
    }

    // Opens the runtime permission settings page
    fun  askPermissions() {
        AndPermission.with(this)
            .runtime()
            .setting()
            .start(1)
    }

}
