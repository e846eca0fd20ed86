package com.telvora.base_lib.ext

import android.util.Log

/**
 * Tag used when a caller gives none.
 */
private const val TAG = "base_lib"

/**
 * Plain Log calls, so they are safe on any thread.
 */
fun loge(msg: String, tag: String = TAG) {
    Log.e(tag, msg)
}

// Same JVM signature as loge(msg, tag), so it needs its own JVM name.
@JvmName("logeThis")
fun String.loge(tag: String = TAG) {
    Log.e(tag, this)
}

fun logd(msg: String, tag: String) {
    Log.d(tag, msg)
}
