/*
 * Moves activity.volumeWhole one step, down for tag 0 and up for any other tag, kept within
 * 0..maxVolume.
 */
package com.telvora.toybool.ui.activity

class VolumeStep(private val tag: Int, private val activity: ParamAdjustActivity) :
    () -> Boolean {
    /**
     * Returns true only when the value changed, for example false at maxVolume with any tag other
     * than 0.
     */
    override fun invoke(): Boolean =
        if (tag == 0) {
            if (activity.volumeWhole > 0) {
                activity.volumeWhole--; true
            } else false
        } else {
            if (activity.volumeWhole < activity.maxVolume) {
                activity.volumeWhole++; true
            } else false
        }
}
