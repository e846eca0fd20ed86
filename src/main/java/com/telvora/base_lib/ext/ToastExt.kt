package com.telvora.base_lib.ext

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ThreadUtils
import com.telvora.base_lib.app.appContext

/**
 * Shows a short toast. Callable from any thread: off the main thread it is posted there.
 */
fun toast(context: Context, msg: String) {
    ThreadUtils.runOnUiThread {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Uses the application context, so it needs no screen.
 */
fun toast(msg: String) {
    toast(appContext, msg)
}

/**
 * Also uses the application context, so it works when the fragment is already detached (e.g. from a
 * Timer that fires late).
 */
fun Fragment.toast(msg: String) {
    toast(appContext, msg)
}
