package com.telvora.toybool.ext

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ThreadUtils
import com.telvora.toybool.R

/**
 * The one loading dialog of the app. Show and dismiss run on the main thread, so Timer, BLE and IO
 * threads may call them.
 */
private var loadingDialog: MaterialDialog? = null

fun AppCompatActivity.showLoadingExt(message: String = "Loading...") {
    showLoadingDialog(this, message)
}

fun Fragment.showLoadingExt(message: String = "Loading...") {
    activity?.let { showLoadingDialog(it, message) }
}

fun Activity.dismissLoadingExt() {
    dismissLoadingDialog()
}

fun Fragment.dismissLoadingExt() {
    dismissLoadingDialog()
}

/**
 * Changes the text of the loading dialog that is showing, if any.
 */
fun setDialogProgress(message: String) {
    ThreadUtils.runOnUiThread {
        loadingDialog?.getCustomView()?.findViewById<TextView>(R.id.loading_tips)?.text = message
    }
}

private fun showLoadingDialog(activity: FragmentActivity, message: String) {
    ThreadUtils.runOnUiThread {
        if (activity.isFinishing) return@runOnUiThread
        // A dialog left from another screen is dropped; this one belongs to the calling screen.
        if (loadingDialog?.windowContext != activity) {
            loadingDialog?.dismiss()
            loadingDialog = MaterialDialog(activity)
                .cancelable(true)
                .cancelOnTouchOutside(false)
                .cornerRadius(12f)
                .customView(viewRes = R.layout.layout_custom_progress_dialog_view, scrollable = false)
                .lifecycleOwner(activity)
        }
        loadingDialog?.getCustomView()?.findViewById<TextView>(R.id.loading_tips)?.text = message
        loadingDialog?.show()
    }
}

private fun dismissLoadingDialog() {
    ThreadUtils.runOnUiThread {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
