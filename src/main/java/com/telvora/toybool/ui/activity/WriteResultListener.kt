/*
 * Handles the result of a write: success sets activity.commandIndex to 16, and failure shows the
 * failure string as a toast.
 */
package com.telvora.toybool.ui.activity

import com.telvora.base_lib.ext.toast
import com.telvora.toybool.R
import com.telvora.toybool.listener.BoolWriteListener

class WriteResultListener(private val activity: ParamAdjustActivity) :
    BoolWriteListener {
    override fun onBoolWriteSuccess() {
        activity.commandIndex = 16
    }

    override fun onBoolWriteFail() {
        toast(activity.getString(R.string.failure))
    }
}
