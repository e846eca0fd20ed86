/*
 * Moves activity.mSwing one step, down for tag 0 and up for any other tag, kept within
 * 0..maxSwing.
 */
package com.telvora.toybool.ui.activity

class SwingStep(private val tag: Int, private val activity: ParamAdjustActivity) :
    () -> Boolean {
    /**
     * Returns true only when the value actually changed.
     */
    override fun invoke(): Boolean =
        if (tag == 0) {
            if (activity.mSwing > 0) {
                activity.mSwing--; true
            } else false
        } else {
            if (activity.mSwing < activity.maxSwing) {
                activity.mSwing++; true
            } else false
        }
}
