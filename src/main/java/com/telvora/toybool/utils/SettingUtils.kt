package com.telvora.toybool.utils

import android.app.ActivityManager
import android.content.Context
import android.view.Window
import android.view.WindowManager
import com.telvora.base_lib.app.appContext
import java.io.File
import java.io.IOException

object SettingUtils {

    /**
     * The name of the process with this pid: read from /proc/<pid>/cmdline, else taken from the
     * running processes that ActivityManager lists. Null when neither knows the pid.
     */
    fun getProcessName(pid: Int): String? {
        try {
            val name = File("/proc/$pid/cmdline").readText().substringBefore('\u0000').trim()
            if (name.isNotEmpty()) return name
        } catch (e: IOException) {
        }
        val am = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    /**
     * Sizes the window to a share of the screen: width = screen width × widthRatio, height likewise.
     * A ratio of 0 leaves that side wrapping its content.
     */
    fun resetWindow(context: Context, window: Window, widthRatio: Float, heightRatio: Float) {
        val metrics = context.resources.displayMetrics
        window.setLayout(
            if (widthRatio == 0f) WindowManager.LayoutParams.WRAP_CONTENT else (metrics.widthPixels * widthRatio).toInt(),
            if (heightRatio == 0f) WindowManager.LayoutParams.WRAP_CONTENT else (metrics.heightPixels * heightRatio).toInt()
        )
    }
}
