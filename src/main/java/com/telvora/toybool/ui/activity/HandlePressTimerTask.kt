/*
 * Runs one repeat of an adjustment: it applies the step function, sends only if the value changed,
 * then either calls handlePress again with the same arguments or cancels mTimer once
 * pressTimestamp is zero.
 */
package com.telvora.toybool.ui.activity

import java.util.Timer
import java.util.TimerTask

class HandlePressTimerTask(
    private val adjustParam: () -> Boolean,
    private val adjustFunc: () -> Unit,
    private val activity: ParamAdjustActivity,
    private val tag: Int,
) :
    TimerTask() {
    override fun run() {
        if (adjustParam()) {
            adjustFunc()
        }
        if (activity.pressTimestamp != 0L) {
            activity.handlePress(tag, adjustParam, adjustFunc)
        } else {
            activity.mTimer?.cancel()
        }
    }
}
