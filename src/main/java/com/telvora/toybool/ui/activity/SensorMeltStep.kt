/*
 * Moves activity.mSensorMelt one step, down for tag 0 and up for any other tag, kept within
 * 0..maxSensor.
 */
package com.telvora.toybool.ui.activity

class SensorMeltStep(private val tag: Int, private val activity: ParamAdjustActivity) :
    () -> Boolean {
    /**
     * Returns true only when the value changed, for example false at 0 with tag 0.
     */
    override fun invoke(): Boolean =
        if (tag == 0) {
            if (activity.mSensorMelt > 0) {
                activity.mSensorMelt--;true
            } else false
        } else {
            if (activity.mSensorMelt < activity.maxSensor) {
                activity.mSensorMelt++;true
            } else false
        }
}
