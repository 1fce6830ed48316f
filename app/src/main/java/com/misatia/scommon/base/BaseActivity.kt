package com.misatia.scommon.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.dialog.DialogHolder
import app.state.LoadState
import com.cysion.wedialog.dialogs.LoadingDialog
import java.lang.reflect.ParameterizedType

/**
 * activity的基类
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Assigned in onCreate before any subclass hook runs, so initView and the others may use it.
     */
    private lateinit var viewModel: VM

    /**
     * 获得根布局的id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 初始化监听器
     */
    abstract fun initListener()

    fun initData() {

    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }


    /**
     * Order matters: the layout is set before initView looks up views, and the view model exists
     * before state is observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        viewModel = getViewModel()
        initView()
        initListener()
        initData()


        // LOAD shows the shared loading dialog and SUCCESS hides it; every other state hides it
        // too and shows a toast with an empty message.
        viewModel.state.observe(this, {
            when (it) {
                LoadState.LOAD -> {
                    showLoading()
                }
                LoadState.SUCCESS -> {
                    dismissLoading()
                }
                else -> {
                    when (it) {

                        else -> {
                            dismissLoading()
                            showCodeToast(0, "")

                        }
                    }
                }
            }
        })

    }

    /**
     * Open so subclasses can supply their own view model. The type argument is read where a class
     * extends BaseActivity directly; if it is not a Class, NoViewModel is requested instead.
     */
    open fun getViewModel(): VM {

        var base: Class<*> = javaClass
        while (base.superclass != BaseActivity::class.java) base = base.superclass
        val type = base.genericSuperclass
        ((type as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<VM> ?: NoViewModel::class.java).let {
            viewModel = ViewModelProvider(this).get(it) as VM
        }
        return viewModel
    }

    private fun showLoading(loadingMsg: String? = null) {
        showLoadingDialog()
    }

    /**
     * Only one loading dialog is kept, in DialogHolder. If it is already showing, nothing new is
     * added, so repeated LOAD states do not stack dialogs.
     */
    fun showLoadingDialog() {
        val tDialog = DialogHolder.loadingDialog
        if (tDialog != null) {
            val dialog = tDialog.dialog
            if (dialog != null && dialog.isShowing) {
                return
            }
        }

        // No fragment transaction is started while the activity is finishing.
        if (!isFinishing) {
            DialogHolder.loadingDialog = LoadingDialog().apply {
                text = ""
            }
            DialogHolder.loadingDialog?.show(supportFragmentManager, "")
        }
    }

    /**
     * Allows state loss, so it can run after onSaveInstanceState. The reference is cleared so the
     * next show builds a fresh dialog.
     */
    private fun dismissLoading() {

        DialogHolder.loadingDialog?.dismissAllowingStateLoss()
        DialogHolder.loadingDialog = null

    }

    private fun showCodeToast(code: Int, msg: String) {
        showToast(msg)
    }
}
