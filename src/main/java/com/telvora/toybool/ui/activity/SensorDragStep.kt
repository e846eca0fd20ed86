/*
 * Moves activity.mSensorDrag one step, down for tag 0 and up for any other tag, kept within
 * 0..maxSensor.
 */
package com.telvora.toybool.ui.activity

class SensorDragStep(private val tag: Int, private val activity: ParamAdjustActivity) :
    () -> Boolean {
    /**
     * Returns true only when the value changed, for example false at 0 with tag 0.
     */
    override fun invoke(): Boolean =
        if (tag == 0) {
            if (activity.mSensorDrag > 0) {
                activity.mSensorDrag--;true
            } else false
        } else {
            if (activity.mSensorDrag < activity.maxSensor) {
                activity.mSensorDrag++;true
            } else false
        }
}
