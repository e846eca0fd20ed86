/*
 * Activity base that sets the status bar through StatusUtils and routes BaseVDActivity's loading
 * and error hooks to the app's showLoadingExt, dismissLoadingExt and handleError. onPause calls
 * dismissLoading after the superclass, so leaving the screen also dismisses any loading shown this
 * way.
 */
package com.telvora.toybool.ui.base

import com.telvora.base_lib.app.base.BaseVDActivity
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.network.exception.AppException
import com.telvora.base_lib.utils.StatusUtils
import com.telvora.toybool.R
import com.telvora.toybool.ext.dismissLoadingExt
import com.telvora.toybool.ext.showLoadingExt
import com.telvora.toybool.net.handleError

/**
 * des：  activity
 */
abstract class BaseActivity<VM : BaseViewModel> : BaseVDActivity<VM>() {

    override fun setStatusBar() {
        StatusUtils.setSystemStatus(this, true, true)
        StatusUtils.setUseStatusBarColor(this, resources.getColor(R.color.black))
    }

    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }

    /**
     * Left empty, so a finished request triggers nothing here unless a subclass overrides it.
     */
    override fun requestComplete(it: Boolean?) {

    }

    override fun errorResponse(it: AppException) {
        handleError(this,it)
    }

    override fun onPause() {
        super.onPause()
        dismissLoading()
    }

}
