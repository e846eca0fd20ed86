/*
 * Base activity that wires a screen's ViewModel to its loading, error and completion callbacks.
 * onCreate runs a fixed order: status bar, layout, a ViewModel of the type resolved by getVmClazz,
 * intent extras, then init. init registers observers before onInit, so subclasses find vm ready
 * and its events already routed. Network state changes reach onNetworkStateChanged through an
 * observer tied to this activity's lifecycle.
 */
package com.telvora.base_lib.app.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import com.telvora.base_lib.app.appContext
import com.telvora.base_lib.ext.getVmClazz
import com.telvora.base_lib.network.exception.AppException
import com.telvora.base_lib.network.monitor.NetState
import com.telvora.base_lib.network.monitor.NetworkStateManager
import com.telvora.base_lib.utils.ColorUtils
import com.telvora.base_lib.utils.StatusUtils

abstract class BaseVDActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var vm : VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()
        setContentView(layoutId())
        // The factory gets the application plus this activity as its saved-state owner, so vm can
        // receive a SavedStateHandle; vm must be set before init because registerUIChange reads
        // it.
        vm = ViewModelProvider(this , SavedStateViewModelFactory(appContext  , this)).get(
            getVmClazz(this)
        )
        // getBundleExtras runs only when the launching intent carries extras, and always before
        // onInit.
        intent.extras?.let {
            getBundleExtras(it)
        }
        init(savedInstanceState)
    }

    abstract fun layoutId():Int

    open fun getBundleExtras(extras: Bundle) {

    }

    /**
     * 配置沉浸式状态栏
     */
    open fun setStatusBar(){
        StatusUtils.setSystemStatus(this,true,true)
        StatusUtils.setUseStatusBarColor(this, ColorUtils.parseColor("#00ffffff"))
    }

    private fun init(savedInstanceState: Bundle?) {
        createObserver()
        registerUIChange()
        onInit(savedInstanceState)
        initListener()
        NetworkStateManager.getInstance().mNetworkStateCallback.observe(this, {
            onNetworkStateChanged(it)
        })
    }

    open fun initListener() {

    }

    open fun onNetworkStateChanged(it:NetState){
    }

    abstract fun onInit(savedInstanceState: Bundle?)


    /**
     * 注入绑定
     */
    abstract fun createObserver()

    /**
     * 请求数据开始
     */
     abstract fun showLoading(message: String = "网络加载中")

    /**
     * 请求数据结束
     */
    abstract fun dismissLoading()

    /**
     * 网络请求数据失败
     */
    abstract fun errorResponse(it: AppException)

    /**
     * 网络请求数据成功
     */
    abstract fun requestComplete(it: Boolean?)

    /**
     * 注册UI 事件
     */
    private fun registerUIChange() {
        // Each UI event from the view model is routed to its abstract handler, observed with this
        // activity as owner so delivery stops once it is destroyed.
        vm.uiObserver.run {
            showDialog.observe(this@BaseVDActivity, Observer {
                showLoading(it)
            })
            dismissDialog.observe(this@BaseVDActivity, Observer {
                dismissLoading()
            })
            handleError.observe(this@BaseVDActivity, Observer {
                errorResponse(it)
            })
            requestComplete.observe(this@BaseVDActivity, Observer {
                requestComplete(it)
            })
        }
    }

}
