/*
 * Moves activity.volumeWhole one step, down for tag 0 and up for any other tag, kept within
 * 0..maxVolume, and calls sendVolume only when the value changed. It then calls setVolume(tag)
 * again while pressTimestamp is nonzero.
 */
package com.telvora.toybool.ui.activity

import java.util.TimerTask

class VolumeTimerTask(private val tag: Int, private val activity: ParamAdjustActivity) :
    TimerTask() {
    override fun run() {
        if (tag == 0) {
            if (activity.volumeWhole > 0) {
                activity.volumeWhole--
                activity.sendVolume()
            }
        } else {
            if (activity.volumeWhole < activity.maxVolume) {
                activity.volumeWhole++
                activity.sendVolume()
            }
        }
        // This runs even at a bound, so at maxVolume with tag 1 nothing is sent but the call is
        // still made.
        if (activity.pressTimestamp != 0L) {
            activity.setVolume(tag)
        }
    }
}
