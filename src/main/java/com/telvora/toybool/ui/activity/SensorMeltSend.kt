/*
 * Wraps activity.sendSensorMelt() as a no-argument function value to pass around.
 */
package com.telvora.toybool.ui.activity

class SensorMeltSend(private val activity: ParamAdjustActivity) :
    () -> Unit {
    override fun invoke() = activity.sendSensorMelt()
}
