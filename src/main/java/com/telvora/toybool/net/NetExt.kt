/*
 * Maps an AppException's error code to a UI reaction: nothing, opening login, or a long toast.
 */
package com.telvora.toybool.net

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.telvora.base_lib.network.exception.AppException
import com.telvora.toybool.ui.activity.LoginActivity

fun handleError(context: Context,error: AppException){
    when (error.errCode) {
        // Code 1000 gets no toast and no navigation.
        1000 -> {
        }
        10000 -> {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
        else -> {
            ToastUtils.showLong(error.errorMsg)
        }
    }
}
