/*
 * Moves activity.lightNum one step, down for tag 0 and up for any other tag, kept within
 * 0..maxLight.
 */
package com.telvora.toybool.ui.activity

class LightStep(private val tag: Int, private val activity: ParamAdjustActivity) :
    () -> Boolean {
    /**
     * Returns true only when the value actually changed.
     */
    override fun invoke(): Boolean =
        if (tag == 0) {
            if (activity.lightNum > 0) {
                activity.lightNum--; true
            } else false
        } else {
            if (activity.lightNum < activity.maxLight) {
                activity.lightNum++; true
            } else false
        }
}
