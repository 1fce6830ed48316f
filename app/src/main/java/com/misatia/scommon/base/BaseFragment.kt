package com.misatia.scommon.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.state.LoadState
import java.lang.reflect.ParameterizedType

/**
 * Fragment的基类
 */
abstract class BaseFragment<VM : BaseViewModel> :
    Fragment() {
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

    /**
     * Set in onViewCreated, so it cannot be read before the view exists.
     */
    private lateinit var viewModel: VM

    /**
     * requireActivity throws if it is first read while detached. After that the cached activity is
     * returned.
     */
    val activityLazy: FragmentActivity by lazy {
        requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        val inflate = inflater.inflate(getLayoutId(), container, false)
        return inflate
    }



    /**
     * 获取viewmodel
     */
    open fun getViewModel(): VM {
        // Open for overriding; the type argument is read where a class extends BaseFragment
        // directly, and if it is not a Class it falls back to NoViewModel.
        var base: Class<*> = javaClass
        while (base.superclass != BaseFragment::class.java) base = base.superclass
        val type = base.genericSuperclass
        ((type as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<VM> ?: NoViewModel::class.java).let {
            viewModel = ViewModelProvider(this).get(it) as VM
        }
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel()
        initView()
        activityLazy.hasWindowFocus()
        initListener()
        initData()
        // The view is the lifecycle owner here, so each view observes once. LOAD routes to
        // refreshData via onMessage, SUCCESS to ensureFragment, and other states are ignored.
        viewModel.state.observe(viewLifecycleOwner, {
            when (it) {
                LoadState.LOAD -> {
                    onMessage(this, null)
                }
                LoadState.SUCCESS -> {
                    ensureFragment(this)
                }
            }

        })

    }

    open fun releaseResources() {

    }

    /**
     * releaseResources runs on every view teardown, not only when the fragment is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }


    companion object {

        fun ensureFragment(baseFragment: BaseFragment<*>) {

        }

        fun onMessage(baseFragment: BaseFragment<*>, msg: String?) {
            baseFragment.refreshData()
        }
        
    }



    fun refreshData() {

    }
}
