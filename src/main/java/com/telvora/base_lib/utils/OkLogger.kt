/*
 * A process-wide switch over android.util.Log. debug() sets the shared tag and enabled flag, and
 * each level method writes to Log only while that flag is on, using the shared tag when no tag is
 * passed.
 */
package com.telvora.base_lib.utils

import android.util.Log
import kotlin.jvm.JvmStatic

object OkLogger {
    private var isLogEnable: Boolean = true
    private var tag: String = "OkHttp"

    @JvmStatic
    fun debug(isEnable: Boolean) {
        debug(tag, isEnable)
    }

    @JvmStatic
    fun debug(logTag: String, isEnable: Boolean) {
        // The one-argument debug overload passes the current tag back here, so it changes only the
        // enabled flag.
        tag = logTag
        isLogEnable = isEnable
    }

    @JvmStatic
    fun v(msg: String?) {
        v(tag, msg)
    }

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        if (isLogEnable) {
            Log.v(tag, msg!!)
        }
    }

    @JvmStatic
    fun d(msg: String?) {
        d(tag, msg)
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (isLogEnable) {
            Log.d(tag, msg!!)
        }
    }

    @JvmStatic
    fun i(msg: String?) {
        i(tag, msg)
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (isLogEnable) {
            Log.i(tag, msg!!)
        }
    }

    @JvmStatic
    fun w(msg: String?) {
        w(tag, msg)
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        if (isLogEnable) {
            Log.w(tag, msg!!)
        }
    }

    @JvmStatic
    fun e(msg: String?) {
        e(tag, msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (isLogEnable) {
            Log.e(tag, msg!!)
        }
    }

    @JvmStatic
    fun printStackTrace(t: Throwable?) {
        // Stack traces go to standard error through printStackTrace, not to Log, and only when
        // logging is on and a throwable is given.
        if (isLogEnable && t != null) {
            t.printStackTrace()
        }
    }

}
