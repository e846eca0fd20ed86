package com.telvora.base_lib.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

object StatusUtils {

    /**
     * Lets the app colour the status bar (see setUseStatusBarColor). Call before setContentView.
     * fitsStatusBar: true keeps the content below the status bar, false lays it out behind the bar
     * (immersive). lightIcons: true gives white status bar icons and text (for a dark bar), false
     * dark ones (from Android 6).
     */
    fun setSystemStatus(activity: Activity, fitsStatusBar: Boolean, lightIcons: Boolean) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var flags = View.SYSTEM_UI_FLAG_VISIBLE
        if (!fitsStatusBar) {
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (!lightIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = flags
    }

    fun setUseStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
