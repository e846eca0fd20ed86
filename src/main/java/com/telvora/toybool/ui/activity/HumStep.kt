/*
 * Moves activity.mHum one step, down for tag 0 and up for any other tag, kept within 0..maxHum.
 */
package com.telvora.toybool.ui.activity

class HumStep(private val tag: Int, private val activity: ParamAdjustActivity) :
    () -> Boolean {
    /**
     * Returns true only when the value actually changed.
     */
    override fun invoke(): Boolean =
        if (tag == 0) {
            if (activity.mHum > 0) {
                activity.mHum--; true
            } else false
        } else {
            if (activity.mHum < activity.maxHum) {
                activity.mHum++; true
            } else false
        }
}
