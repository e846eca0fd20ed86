package com.telvora.base_lib.ext

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils

/**
 * Sets one click listener on every view. On each view, a click within interval ms of the last click
 * that went through is ignored. Null views are skipped.
 */
fun setNoRepeatClick(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach { view ->
        // Each view keeps its own last click time; 0 means not clicked yet.
        var lastClick = 0L
        view?.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == 0L || now - lastClick >= interval) {
                lastClick = now
                onClick(it)
            }
        }
    }
}

// Same JVM signature as the vararg form, so it needs its own JVM name.
@JvmName("setNoRepeatClickOnArray")
fun Array<out View?>.setNoRepeatClick(interval: Long = 500, onClick: (View) -> Unit) {
    setNoRepeatClick(*this, interval = interval, onClick = onClick)
}

/**
 * VISIBLE when flag is true, else GONE. Callable from any thread: off the main thread it is posted
 * there.
 */
fun View.visibleOrGone(flag: Boolean) {
    ThreadUtils.runOnUiThread {
        visibility = if (flag) View.VISIBLE else View.GONE
    }
}

fun TextView.textString(): String {
    return text.toString()
}
