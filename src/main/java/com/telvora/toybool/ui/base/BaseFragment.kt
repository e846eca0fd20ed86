/*
 * Fragment base that forwards BaseVDFragment's loading and error hooks to the app-wide loading
 * extensions and handleError, with the host activity as the error context. Like BaseActivity, it
 * dismisses loading in onPause.
 */
package com.telvora.toybool.ui.base

import androidx.databinding.ViewDataBinding
import com.telvora.base_lib.app.base.BaseVDFragment
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.network.exception.AppException
import com.telvora.toybool.ext.dismissLoadingExt
import com.telvora.toybool.ext.showLoadingExt
import com.telvora.toybool.net.handleError

/**
 * des：  fragment基类
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVDFragment<VM, DB>() {

    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }

    override fun requestComplete(it: Boolean?) {

    }
    //当网络请求出现异常时会走到这个方法
    override fun errorResponse(it: AppException) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the error arrives.
        handleError(requireActivity(),it)
    }

    override fun onPause() {
        super.onPause()
        dismissLoading()
    }

}
