/*
 * Moves activity.mSensorFoc one step, down for tag 0 and up for any other tag, kept within
 * 0..maxSensor.
 */
package com.telvora.toybool.ui.activity

class FocStep(private val tag: Int, private val activity: ParamAdjustActivity) :
    () -> Boolean {
    /**
     * Returns true only when the value actually changed.
     */
    override fun invoke(): Boolean =
        if (tag == 0) {
            if (activity.mSensorFoc > 0) {
                activity.mSensorFoc--;true
            } else false
        } else {
            if (activity.mSensorFoc < activity.maxSensor) {
                activity.mSensorFoc++;true
            } else false
        }
}
