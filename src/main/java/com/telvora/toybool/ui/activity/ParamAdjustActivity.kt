/*
 * Lets the user read and change a connected device's parameters over BLE from a single screen. On
 * open it asks the device for its current values, and createObserver copies the reply into
 * thirteen Int fields and their widgets. A linear bar changes its field either by drag, sending on
 * release, or by holding an amount button, which handlePress steps every 250 ms while
 * pressTimestamp stays non-zero; the two arc bars send a speed on release or tap. Every send
 * method hex-encodes one field into a fixed string frame, writes it with BleUtils and, on success,
 * stores a number in commandIndex. When the device acknowledges, response uses that number to push
 * the just-sent field back into its widget.
 */
package com.telvora.toybool.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.king.view.arcseekbar.ArcSeekBar
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.ext.loge
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.toast
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.common.Command
import com.telvora.toybool.common.SpCommon
import com.telvora.toybool.databinding.ActivityParamAdjustBinding
import com.telvora.toybool.listener.BoolWriteListener
import com.telvora.toybool.ui.base.BaseTitleActivity
import com.telvora.toybool.ui.fragment.ColorPickFragment
import com.telvora.toybool.utils.BleUtils
import com.telvora.toybool.view.LinearProgressBar
import com.telvora.toybool.view.MyArcSeekBar
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * The parameter fields below are the one copy read and written by the touch listeners, the Timer
 * tasks, the send methods and the BLE observer, so a change made in any of these paths is what the
 * next send encodes.
 */
class ParamAdjustActivity : BaseTitleActivity<BaseViewModel, ActivityParamAdjustBinding>() {

    /**
     * Holds the Timer of the most recent handlePress step; handlePress compares against it to
     * decide whether its own chain may continue, and onDestroy cancels it.
     */
    var mTimer: Timer? = null
    /**
     * Only compared with 0: any non-zero value means some amount button is held. It is shared by
     * every bar, so releasing any bar stops the repeat for all of them.
     */
    var pressTimestamp = 0L
    /**
     * These max values bound only the button stepping in handlePress lambdas and the setX helpers;
     * a drag release or a device reply assigns the value as given, without checking these bounds.
     */
    val maxVolume = 100
    /**
     * Starting values such as 80 show until the device reply in createObserver overwrites them.
     */
    var volumeWhole = 80
    val maxSwing = 100
    var mSwing = 80
    val maxHum = 100
    var mHum = 80
    /**
     * Used only by setUpSpeed and setDownSpeed; the arc bars take their range from the widget
     * itself.
     */
    val maxSpeed = 10
    var mUpSpeed = 1
    var mDownSpeed = 1
    /**
     * At 144 the value encodes as "90", so it still fits the two hex digits every send method
     * builds.
     */
    val maxLight = 144
    var lightNum = 0
    /**
     * Shared upper bound for all seven sensor fields; 100 encodes as "64".
     */
    val maxSensor = 100
    var mSensorFoc = 0
    var mSensorSwing = 0
    var mSensorOpen = 0
    var mSensorOff = 0
    var mSensorDrag = 0
    var mSensorMelt = 0
    var mSensorForce = 0
    /**
     * Set to a per-parameter number when a write succeeds and read by response when the device
     * acknowledges, so it always names the last write that succeeded, not the last one sent.
     */
    var commandIndex = 0

    /**
     * Runs once at setup; the request sent here is what later produces the parameter frame handled
     * in createObserver.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.data_modify))
        // Starts from an empty appViewModel.bytes before the request goes out.
        appViewModel.bytes.clear()
        // request the current parameters from the device
        BleUtils.write(Command.PARAM_GET)
    }

    override fun initListener() {
        super.initListener()
        // Wires the two colour buttons and the reset button through setNoRepeatClick and
        // dispatches on the clicked view's id.
        setNoRepeatClick(
            findViewById<TextView>(R.id.btn_stable),
            findViewById<Button>(R.id.btn_unstable),
            findViewById<Button>(R.id.btn_reset)
        ) {
            when (it.id) {
                R.id.btn_stable -> {
                    // The stable colour is chosen inside ColorPickFragment; this screen only shows
                    // it.
                    ColorPickFragment().showNow(supportFragmentManager, "ColorPickFragment")
                }
                R.id.btn_unstable -> {
                    // Only the positive button leads to a write: its listener hands the envelope's
                    // argb array to setUnStable, which builds and sends the frame. Cancelling just
                    // closes the dialog.
                    ColorPickerDialog.Builder(this)
                        .setTitle(getString(R.string.color_palette))
                        .setPreferenceName(getString(R.string.color_palette))
                        .setPositiveButton(getString(R.string.ok),
                            ColorEnvelopeListener { envelope, _ ->
                                setUnStable(envelope.argb)
                            })
                        .setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ -> dialogInterface.dismiss() }
                        .attachAlphaSlideBar(false)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12)
                        .show()
                }
                // Success does nothing here; any change the reset causes on the device reaches
                // this screen only through createObserver.
                R.id.btn_reset -> BleUtils.write(Command.PARAM_RESET, object : BoolWriteListener {
                    override fun onBoolWriteSuccess() {
                    }

                    override fun onBoolWriteFail() {
                        toast(getString(R.string.failure))
                    }
                })
            }
        }
        // Every linear bar below follows this same pattern with its own field, bounds and send
        // method. A press on an amount button starts handlePress, a release clears pressTimestamp,
        // and finishing a drag copies the bar's progress into the field and sends it.
        findViewById<LinearProgressBar>(R.id.pb_whole).setListener(object: LinearProgressBar.OnSeekBarListener{
            override fun onAmountDown(tag: Int, view: View, event: MotionEvent) {
                // Must be non-zero before handlePress runs, or the first step would not re-arm and
                // holding the button would change the value only once.
                pressTimestamp = System.currentTimeMillis()
                // The lambda returns true only when the field actually moved, so at a bound
                // nothing is sent. For example, with volumeWhole at 100 and the raise button held,
                // each step returns false and no frame is written, yet the chain keeps re-arming
                // until release.
                handlePress(tag, {
                    if (tag == 0) {
                        if (volumeWhole > 0) {
                            --volumeWhole
                            true
                        } else false
                    } else if (volumeWhole < maxVolume) {
                        ++volumeWhole
                        true
                    } else false
                }, { sendVolume() })
            }

            override fun onAmountUp(tag: Int, view: View, event: MotionEvent) {
                // Stops the repeat; the step already scheduled still runs once, so a quick tap
                // still changes the value by exactly one.
                pressTimestamp = 0
            }

            override fun onAmountMove(tag: Int, view: View, event: MotionEvent) {
            }

            // Takes the bar's own progress as the new value, so the send uses whatever range the
            // widget allows rather than maxVolume.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    volumeWhole = it.progress
                    sendVolume()
                }
            }
        })
        // Same scheme as the volume bar, driving mSwing with a floor of 0 and a ceiling of
        // maxSwing.
        findViewById<LinearProgressBar>(R.id.pb_swing).setListener(object : LinearProgressBar.OnSeekBarListener{
            override fun onAmountDown(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = System.currentTimeMillis()
                handlePress(tag, {
                    if (tag == 0) {
                        if (mSwing > 0) {
                            --mSwing
                            true
                        } else false
                    } else if (mSwing < maxSwing) {
                        ++mSwing
                        true
                    } else false
                }, { sendSwing() })
            }

            override fun onAmountUp(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = 0
            }

            override fun onAmountMove(tag: Int, view: View, event: MotionEvent) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    mSwing = it.progress
                    sendSwing()
                }
            }
        })
        // Same scheme, driving mHum between 0 and maxHum.
        findViewById<LinearProgressBar>(R.id.pb_hum).setListener(object : LinearProgressBar.OnSeekBarListener{
            override fun onAmountDown(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = System.currentTimeMillis()
                handlePress(tag, {
                    if (tag == 0) {
                        if (mHum > 0) {
                            --mHum
                            true
                        } else false
                    } else if (mHum < maxHum) {
                        ++mHum
                        true
                    } else false
                }, { sendHum() })
            }

            override fun onAmountUp(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = 0
            }

            override fun onAmountMove(tag: Int, view: View, event: MotionEvent) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    mHum = it.progress
                    sendHum()
                }
            }
        })
        // This arc bar only stores the value and updates its label while it moves; the write
        // happens in onStopTrackingTouch or onSingleTapUp.
        findViewById<MyArcSeekBar>(R.id.apb_open_speed).setOnChangeListener(object : ArcSeekBar.OnChangeListener{
            override fun onProgressChanged(progress: Float, max: Float, isUserInput: Boolean) {
                // The float progress is truncated, so 3.7 becomes 3 and anything below 1.0 becomes
                // 0.
                when (val value = progress.toInt()) {
                    0 -> {
                        // 0 is never kept: the field, the label and the bar are all forced back to
                        // 1, so the smallest speed sent is 01.
                        mUpSpeed = 1
                        findViewById<MyArcSeekBar>(R.id.apb_open_speed).setLabelText("1")
                        findViewById<MyArcSeekBar>(R.id.apb_open_speed).setProgress(1)
                    }
                    else -> {
                        mUpSpeed = value
                        findViewById<MyArcSeekBar>(R.id.apb_open_speed).setLabelText("$value")
                    }
                }
            }

            override fun onStartTrackingTouch(isCanDrag: Boolean) {

            }

            // Sends only when the widget reports that a drag took place; otherwise the value is
            // only logged and not sent.
            override fun onStopTrackingTouch(isCanDrag: Boolean) {
                if (isCanDrag) {
                    mUpSpeed.toString().loge("mUpSpeed")
                    sendUpSpeed()
                }
            }

            // A tap sends whatever mUpSpeed currently holds, as set by the last progress callback.
            override fun onSingleTapUp() {
                sendUpSpeed()
            }
        })
        // Mirror of the open-speed bar for mDownSpeed, with the same 0-to-1 clamp and the same
        // send triggers.
        findViewById<MyArcSeekBar>(R.id.apb_off_speed).setOnChangeListener(object : ArcSeekBar.OnChangeListener{
            override fun onProgressChanged(progress: Float, max: Float, isUserInput: Boolean) {
                when (val value = progress.toInt()) {
                    0 -> {
                        mDownSpeed = 1
                        findViewById<MyArcSeekBar>(R.id.apb_off_speed).setLabelText("1")
                        findViewById<MyArcSeekBar>(R.id.apb_off_speed).setProgress(1)
                    }
                    else -> {
                        mDownSpeed = value
                        findViewById<MyArcSeekBar>(R.id.apb_off_speed).setLabelText("$value")
                    }
                }
            }

            override fun onStartTrackingTouch(isCanDrag: Boolean) {

            }

            override fun onStopTrackingTouch(isCanDrag: Boolean) {
                if (isCanDrag) {
                    mDownSpeed.toString().loge("mDownSpeed")
                    sendDownSpeed()
                }
            }

            override fun onSingleTapUp() {
                sendDownSpeed()
            }
        })
        // Same scheme as the volume bar, but the lower button stops at 1, so stepping cannot reach
        // 0; a drag can still set 0.
        findViewById<LinearProgressBar>(R.id.pb_light_length).setListener(object: LinearProgressBar.OnSeekBarListener{
            override fun onAmountDown(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = System.currentTimeMillis()
                handlePress(tag, {
                    if (tag == 0) {
                        if (lightNum > 1) {
                            --lightNum
                            true
                        } else false
                    } else if (lightNum < maxLight) {
                        ++lightNum
                        true
                    } else false
                }, { sendLightLength() })
            }

            override fun onAmountUp(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = 0
            }

            override fun onAmountMove(tag: Int, view: View, event: MotionEvent) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    lightNum = it.progress
                    sendLightLength()
                }
            }
        })
        // Same scheme, driving mSensorFoc between 0 and maxSensor.
        findViewById<LinearProgressBar>(R.id.pb_foc).setListener(object : LinearProgressBar.OnSeekBarListener{
            override fun onAmountDown(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = System.currentTimeMillis()
                handlePress(tag, {
                    if (tag == 0) {
                        if (mSensorFoc > 0) {
                            --mSensorFoc
                            true
                        } else false
                    } else if (mSensorFoc < maxSensor) {
                        ++mSensorFoc
                        true
                    } else false
                }, { sendFoc() })
            }

            override fun onAmountUp(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = 0
            }

            override fun onAmountMove(tag: Int, view: View, event: MotionEvent) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    mSensorFoc = it.progress
                    sendFoc()
                }
            }
        })
        // Same scheme, driving mSensorSwing between 0 and maxSensor.
        findViewById<LinearProgressBar>(R.id.pb_sensor_swing).setListener(object : LinearProgressBar.OnSeekBarListener{
            override fun onAmountDown(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = System.currentTimeMillis()
                handlePress(tag, {
                    if (tag == 0) {
                        if (mSensorSwing > 0) {
                            --mSensorSwing
                            true
                        } else false
                    } else if (mSensorSwing < maxSensor) {
                        ++mSensorSwing
                        true
                    } else false
                }, { sendSensorSwing() })
            }

            override fun onAmountUp(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = 0
            }

            override fun onAmountMove(tag: Int, view: View, event: MotionEvent) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    mSensorSwing = it.progress
                    sendSensorSwing()
                }
            }
        })
        // Same scheme with a floor of 1 for mSensorOpen when stepping down.
        findViewById<LinearProgressBar>(R.id.pb_sensor_open).setListener(object : LinearProgressBar.OnSeekBarListener{
            override fun onAmountDown(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = System.currentTimeMillis()
                handlePress(tag, {
                    if (tag == 0) {
                        if (mSensorOpen > 1) {
                            --mSensorOpen
                            true
                        } else false
                    } else if (mSensorOpen < maxSensor) {
                        ++mSensorOpen
                        true
                    } else false
                }, { sendSensorOpen() })
            }

            override fun onAmountUp(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = 0
            }

            override fun onAmountMove(tag: Int, view: View, event: MotionEvent) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    mSensorOpen = it.progress
                    sendSensorOpen()
                }
            }
        })
        // Same scheme with a floor of 1 for mSensorOff when stepping down.
        findViewById<LinearProgressBar>(R.id.pb_sensor_off).setListener(object : LinearProgressBar.OnSeekBarListener{
            override fun onAmountDown(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = System.currentTimeMillis()
                handlePress(tag, {
                    if (tag == 0) {
                        if (mSensorOff > 1) {
                            --mSensorOff
                            true
                        } else false
                    } else if (mSensorOff < maxSensor) {
                        ++mSensorOff
                        true
                    } else false
                }, { sendSensorOff() })
            }

            override fun onAmountUp(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = 0
            }

            override fun onAmountMove(tag: Int, view: View, event: MotionEvent) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    mSensorOff = it.progress
                    sendSensorOff()
                }
            }
        })
        // Same scheme, driving mSensorDrag between 0 and maxSensor.
        findViewById<LinearProgressBar>(R.id.pb_sensor_drag).setListener(object : LinearProgressBar.OnSeekBarListener{
            override fun onAmountDown(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = System.currentTimeMillis()
                handlePress(tag, {
                    if (tag == 0) {
                        if (mSensorDrag > 0) {
                            --mSensorDrag
                            true
                        } else false
                    } else if (mSensorDrag < maxSensor) {
                        ++mSensorDrag
                        true
                    } else false
                }, { sendSensorDrag() })
            }

            override fun onAmountUp(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = 0
            }

            override fun onAmountMove(tag: Int, view: View, event: MotionEvent) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    mSensorDrag = it.progress
                    sendSensorDrag()
                }
            }
        })
        // Same scheme, driving mSensorMelt between 0 and maxSensor.
        findViewById<LinearProgressBar>(R.id.pb_sensor_melt).setListener(object : LinearProgressBar.OnSeekBarListener{
            override fun onAmountDown(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = System.currentTimeMillis()
                handlePress(tag, {
                    if (tag == 0) {
                        if (mSensorMelt > 0) {
                            --mSensorMelt
                            true
                        } else false
                    } else if (mSensorMelt < maxSensor) {
                        ++mSensorMelt
                        true
                    } else false
                }, { sendSensorMelt() })
            }

            override fun onAmountUp(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = 0
            }

            override fun onAmountMove(tag: Int, view: View, event: MotionEvent) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    mSensorMelt = it.progress
                    sendSensorMelt()
                }
            }
        })
        // Same scheme, driving mSensorForce between 0 and maxSensor.
        findViewById<LinearProgressBar>(R.id.pb_sensor_force).setListener(object : LinearProgressBar.OnSeekBarListener{
            override fun onAmountDown(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = System.currentTimeMillis()
                handlePress(tag, {
                    if (tag == 0) {
                        if (mSensorForce > 0) {
                            --mSensorForce
                            true
                        } else false
                    } else if (mSensorForce < maxSensor) {
                        ++mSensorForce
                        true
                    } else false
                }, { sendSensorForce() })
            }

            override fun onAmountUp(tag: Int, view: View, event: MotionEvent) {
                pressTimestamp = 0
            }

            override fun onAmountMove(tag: Int, view: View, event: MotionEvent) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    mSensorForce = it.progress
                    sendSensorForce()
                }
            }
        })
    }

    /**
     * Applies [adjustParam] after a short delay and sends the value with [adjustFunc] when it changed;
     * repeats while the amount button is still held down.
     */
    fun handlePress(tag: Int, adjustParam: () -> Boolean, adjustFunc: () -> Unit) {
        // Each call makes a new Timer and keeps only the latest one in mTimer. The task runs on
        // that Timer's background thread, so adjustParam, adjustFunc and the BLE write all run off
        // the main thread. The Timer serves this one step and is cancelled after it.
        val timer = Timer()
        mTimer = timer
        // Timing example: press at t=0, release at t=100 ms; the task still fires at 250 ms and
        // applies one step, then sees pressTimestamp at 0 and stops. If the button is held for 600
        // ms, the steps land at about 250 and 500 ms, and the one due at 750 ms still runs once
        // because it was already scheduled when the button was released.
        timer.schedule(250L) {
            if (adjustParam()) adjustFunc()
            timer.cancel()
            // This re-arms only while pressTimestamp is non-zero and no later press has replaced
            // this Timer in mTimer. onAmountUp on any bar sets it to 0, which ends the repeat
            // after the step already scheduled.
            if (pressTimestamp != 0L && mTimer === timer) handlePress(tag, adjustParam, adjustFunc)
        }
    }

    /**
     * Runs when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A button still held when the screen goes ends its repeat here.
        pressTimestamp = 0
        // Only the Timer in mTimer is cancelled; a step already running on its thread still
        // finishes.
        mTimer?.cancel()
    }

    /**
     * Steps volumeWhole once after 250 ms on a new Timer thread and sends only if it moved. It
     * then calls itself again while pressTimestamp is non-zero, each time replacing mTimer with a
     * fresh Timer.
     */
    fun setVolume(tag: Int) {
        mTimer = Timer()
        // Safe to assert non-null because mTimer was assigned on the line above in this same call.
        mTimer!!.schedule(250L) {
            if (tag == 0) {
                if (volumeWhole > 0) {
                    --volumeWhole
                    sendVolume()
                }
            } else if (volumeWhole < maxVolume) {
                ++volumeWhole
                sendVolume()
            }
            if (pressTimestamp != 0L) setVolume(tag)
        }
    }

    /**
     * Posts to a Handler bound to the calling thread's Looper, so the step runs on that thread 250
     * ms later. Like setVolume, it sends only when the value changed and re-posts itself while
     * pressTimestamp is non-zero.
     */
    private fun setSwing(tag: Int) {
        Handler().postDelayed({
            if (tag == 0) {
                if (mSwing > 0) {
                    --mSwing
                    sendSwing()
                }
            } else if (mSwing < maxSwing) {
                ++mSwing
                sendSwing()
            }
            if (pressTimestamp != 0L) setSwing(tag)
        },  250)
    }

    /**
     * Same as setSwing, stepping mHum between 0 and maxHum.
     */
    private fun setHum(tag: Int) {
        Handler().postDelayed({
            if (tag == 0) {
                if (mHum > 0) {
                    --mHum
                    sendHum()
                }
            } else if (mHum < maxHum) {
                ++mHum
                sendHum()
            }
            if (pressTimestamp != 0L) setHum(tag)
        },  250)
    }

    /**
     * Same posting scheme for mUpSpeed; the speed stays within 1..maxSpeed, so stepping down from
     * 1 does nothing.
     */
    private fun setUpSpeed(tag: Int) {
        Handler().postDelayed({
            if (tag == 0) {
                if (mUpSpeed > 1) {
                    --mUpSpeed
                    sendUpSpeed()
                }
            } else if (mUpSpeed < maxSpeed) {
                ++mUpSpeed
                sendUpSpeed()
            }
            if (pressTimestamp != 0L) setUpSpeed(tag)
        },  250)
    }

    /**
     * Same as setUpSpeed, for mDownSpeed within 1..maxSpeed.
     */
    private fun setDownSpeed(tag: Int) {
        Handler().postDelayed({
            if (tag == 0) {
                if (mDownSpeed > 1) {
                    --mDownSpeed
                    sendDownSpeed()
                }
            } else if (mDownSpeed < maxSpeed) {
                ++mDownSpeed
                sendDownSpeed()
            }
            if (pressTimestamp != 0L) setDownSpeed(tag)
        },  250)
    }

    /**
     * Same posting scheme for lightNum within 1..maxLight.
     */
    private fun setLight(tag: Int) {
        Handler().postDelayed({
            if (tag == 0) {
                if (lightNum > 1) {
                    --lightNum
                    sendLightLength()
                }
            } else if (lightNum < maxLight) {
                ++lightNum
                sendLightLength()
            }
            if (pressTimestamp != 0L) setLight(tag)
        },  250)
    }

    /**
     * Same posting scheme for mSensorFoc within 0..maxSensor.
     */
    private fun setFoc(tag: Int) {
        Handler().postDelayed({
            if (tag == 0) {
                if (mSensorFoc > 0) {
                    --mSensorFoc
                    sendFoc()
                }
            } else if (mSensorFoc < maxSensor) {
                ++mSensorFoc
                sendFoc()
            }
            if (pressTimestamp != 0L) setFoc(tag)
        },  250)
    }

    /**
     * Same posting scheme for mSensorSwing within 0..maxSensor.
     */
    private fun setSensorSwing(tag: Int) {
        Handler().postDelayed({
            if (tag == 0) {
                if (mSensorSwing > 0) {
                    --mSensorSwing
                    sendSensorSwing()
                }
            } else if (mSensorSwing < maxSensor) {
                ++mSensorSwing
                sendSensorSwing()
            }
            if (pressTimestamp != 0L) setSensorSwing(tag)
        },  250)
    }

    /**
     * Same posting scheme for mSensorOpen within 1..maxSensor.
     */
    private fun setSensorOpen(tag: Int) {
        Handler().postDelayed({
            if (tag == 0) {
                if (mSensorOpen > 1) {
                    --mSensorOpen
                    sendSensorOpen()
                }
            } else if (mSensorOpen < maxSensor) {
                ++mSensorOpen
                sendSensorOpen()
            }
            if (pressTimestamp != 0L) setSensorOpen(tag)
        }, 250)
    }

    /**
     * Same posting scheme for mSensorOff within 1..maxSensor.
     */
    private fun setSensorOff(tag: Int) {
        Handler().postDelayed({
            if (tag == 0) {
                if (mSensorOff > 1) {
                    --mSensorOff
                    sendSensorOff()
                }
            } else if (mSensorOff < maxSensor) {
                ++mSensorOff
                sendSensorOff()
            }
            if (pressTimestamp != 0L) setSensorOff(tag)
        }, 250)
    }

    /**
     * Same posting scheme for mSensorDrag within 0..maxSensor.
     */
    private fun setSensorDrag(tag: Int) {
        Handler().postDelayed({
            if (tag == 0) {
                if (mSensorDrag > 0) {
                    --mSensorDrag
                    sendSensorDrag()
                }
            } else if (mSensorDrag < maxSensor) {
                ++mSensorDrag
                sendSensorDrag()
            }
            if (pressTimestamp != 0L) setSensorDrag(tag)
        }, 250)
    }

    /**
     * Same posting scheme for mSensorMelt within 0..maxSensor.
     */
    private fun setSensorMelt(tag: Int) {
        Handler().postDelayed({
            if (tag == 0) {
                if (mSensorMelt > 0) {
                    --mSensorMelt
                    sendSensorMelt()
                }
            } else if (mSensorMelt < maxSensor) {
                ++mSensorMelt
                sendSensorMelt()
            }
            if (pressTimestamp != 0L) setSensorMelt(tag)
        }, 250)
    }

    /**
     * Same posting scheme for mSensorForce within 0..maxSensor.
     */
    private fun setSensorForce(tag: Int) {
        Handler().postDelayed({
            if (tag == 0) {
                if (mSensorForce > 0) {
                    --mSensorForce
                    sendSensorForce()
                }
            } else if (mSensorForce < maxSensor) {
                ++mSensorForce
                sendSensorForce()
            }
            if (pressTimestamp != 0L) setSensorForce(tag)
        }, 250)
    }

    /**
     * Encodes volumeWhole as exactly two hex digits and writes a fixed frame around it. For
     * example, 5 gives "5", padded to "05", so the frame is "55AA0604020005" followed by "0000AA";
     * 80 gives "50".
     */
    fun sendVolume() {
        var hex = volumeWhole.toString(16)
        // Padding assumes the value fits in two hex digits (0..255); every bound and every byte
        // the observer reads keeps it there.
        if (hex.length == 1) hex = "0$hex"
        val reqData = "55AA06040200${hex}0000AA"
        BleUtils.write(reqData, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                // The 2 is matched by response, which refreshes pb_whole once the device
                // acknowledges.
                commandIndex = 2
            }

            override fun onBoolWriteFail() {
                // A failed write only shows a toast; the field keeps the new value, so the widget
                // and the field can then differ from the device.
                toast(getString(R.string.failure))
            }

        })
    }

    /**
     * Like sendVolume, but the digits are uppercased: mUpSpeed 10 gives "a", then "0a", then "0A",
     * so the frame is "55AA060403000A0000AA".
     */
    private fun sendUpSpeed() {
        var hex = mUpSpeed.toString(16)
        if (hex.length == 1) hex = "0$hex"
        val reqData = "55AA06040300${hex.uppercase()}0000AA"
        BleUtils.write(reqData, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                commandIndex = 3
            }

            override fun onBoolWriteFail() {
                toast(getString(R.string.failure))
            }

        })
    }

    /**
     * Same encoding as sendUpSpeed with its own frame prefix; commandIndex 4 makes response
     * refresh the off-speed arc and its label.
     */
    private fun sendDownSpeed() {
        var hex = mDownSpeed.toString(16)
        if (hex.length == 1) hex = "0$hex"
        val reqData = "55AA06040400${hex.uppercase()}0000AA"
        BleUtils.write(reqData, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                commandIndex = 4
            }

            override fun onBoolWriteFail() {
                toast(getString(R.string.failure))
            }

        })
    }

    /**
     * No uppercasing here: lightNum 144 gives "90", while 170 would give "aa" in lowercase inside
     * the frame.
     */
    fun sendLightLength() {
        var hex = lightNum.toString(16)
        if (hex.length == 1) hex = "0$hex"
        val reqData = "55AA06040500${hex}0000AA"
        BleUtils.write(reqData, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                commandIndex = 5
            }

            override fun onBoolWriteFail() {
                toast(getString(R.string.failure))
            }

        })
    }

    /**
     * Same two-digit encoding for mSensorFoc; commandIndex 7 maps to pb_foc in response.
     */
    fun sendFoc() {
        var hex = mSensorFoc.toString(16)
        if (hex.length == 1) hex = "0$hex"
        val reqData = "55AA06040700${hex}0000AA"
        BleUtils.write(reqData, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                commandIndex = 7
            }

            override fun onBoolWriteFail() {
                toast(getString(R.string.failure))
            }

        })
    }

    /**
     * Same encoding for mSensorSwing; commandIndex 8 maps to pb_sensor_swing.
     */
    fun sendSensorSwing() {
        var hex = mSensorSwing.toString(16)
        if (hex.length == 1) hex = "0$hex"
        val reqData = "55AA06040800${hex}0000AA"
        BleUtils.write(reqData, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                commandIndex = 8
            }

            override fun onBoolWriteFail() {
                toast(getString(R.string.failure))
            }

        })
    }

    /**
     * Same encoding for mSensorOpen; commandIndex 9 maps to pb_sensor_open.
     */
    fun sendSensorOpen() {
        var hex = mSensorOpen.toString(16)
        if (hex.length == 1) hex = "0$hex"
        val reqData = "55AA06040900${hex}0000AA"
        BleUtils.write(reqData, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                commandIndex = 9
            }

            override fun onBoolWriteFail() {
                toast(getString(R.string.failure))
            }
        })
    }

    /**
     * Builds a colour frame from the components after the first, each as two uppercase hex digits,
     * and does nothing when argb is null.
     */
    private fun setStable(argb: IntArray?) {
        argb?.apply {
            // the first component (alpha) is skipped
            var index = 0
            val sb = StringBuilder()
            for (i in this) {
                if (index++ != 0) {
                    var hex = i.toString(16)
                    if (hex.length == 1) hex = "0$hex"
                    sb.append(hex)
                }
            }
            val hex = sb.toString().uppercase()
            // With three colour components the payload is six hex digits between the fixed prefix
            // and the closing "AA".
            val reqData = "55AA0604060A${hex}AA"
            BleUtils.write(reqData, object : BoolWriteListener {
                override fun onBoolWriteSuccess() {
                    // response has no branch for 10, so an acknowledgement after this write
                    // refreshes no widget.
                    commandIndex = 10
                }

                override fun onBoolWriteFail() {
                    toast(getString(R.string.failure))
                }

            })
        }
    }

    /**
     * Same as setStable with a different frame prefix. Example: argb [255, 255, 8, 0] gives "ff",
     * "08", "00", joined and uppercased to "FF0800", so the frame is "55AA0604060BFF0800AA".
     */
    private fun setUnStable(argb: IntArray?) {
        argb?.apply {
            // the first component (alpha) is skipped
            var index = 0
            val sb = StringBuilder()
            for (i in this) {
                if (index++ != 0) {
                    var hex = i.toString(16)
                    if (hex.length == 1) hex = "0$hex"
                    sb.append(hex)
                }
            }
            val hex = sb.toString().uppercase()
            val reqData = "55AA0604060B${hex}AA"
            BleUtils.write(reqData, object : BoolWriteListener {
                override fun onBoolWriteSuccess() {
                    // As with setStable, 11 has no branch in response, so the acknowledgement
                    // refreshes nothing.
                    commandIndex = 11
                }

                override fun onBoolWriteFail() {
                    toast(getString(R.string.failure))
                }

            })
        }
    }

    /**
     * Same two-digit encoding for mSwing; commandIndex 12 maps to pb_swing in response.
     */
    fun sendSwing() {
        var hex = mSwing.toString(16)
        if (hex.length == 1) hex = "0$hex"
        val reqData = "55AA06040201${hex}0000AA"
        BleUtils.write(reqData, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                commandIndex = 12
            }

            override fun onBoolWriteFail() {
                toast(getString(R.string.failure))
            }

        })
    }

    /**
     * Same encoding for mHum; commandIndex 13 maps to pb_hum.
     */
    fun sendHum() {
        var hex = mHum.toString(16)
        if (hex.length == 1) hex = "0$hex"
        val reqData = "55AA06040202${hex}0000AA"
        BleUtils.write(reqData, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                commandIndex = 13
            }

            override fun onBoolWriteFail() {
                toast(getString(R.string.failure))
            }
        })
    }

    /**
     * Same encoding for mSensorOff; commandIndex 14 maps to pb_sensor_off.
     */
    fun sendSensorOff() {
        var hex = mSensorOff.toString(16)
        if (hex.length == 1) hex = "0$hex"
        val reqData = "55AA06040A00${hex}0000AA"
        BleUtils.write(reqData, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                commandIndex = 14
            }

            override fun onBoolWriteFail() {
                toast(getString(R.string.failure))
            }

        })
    }

    /**
     * Same encoding for mSensorDrag; commandIndex 15 maps to pb_sensor_drag.
     */
    fun sendSensorDrag() {
        var hex = mSensorDrag.toString(16)
        if (hex.length == 1) hex = "0$hex"
        val reqData = "55AA06040B00${hex}0000AA"
        BleUtils.write(reqData, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                commandIndex = 15
            }

            override fun onBoolWriteFail() {
                toast(getString(R.string.failure))
            }

        })
    }

    /**
     * Same encoding for mSensorMelt; commandIndex 16 maps to pb_sensor_melt.
     */
    fun sendSensorMelt() {
        var hex = mSensorMelt.toString(16)
        if (hex.length == 1) hex = "0$hex"
        val reqData = "55AA06040C00${hex}0000AA"
        BleUtils.write(reqData, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                commandIndex = 16
            }

            override fun onBoolWriteFail() {
                toast(getString(R.string.failure))
            }

        })
    }

    /**
     * Same encoding for mSensorForce; commandIndex 17 maps to pb_sensor_force.
     */
    fun sendSensorForce() {
        var hex = mSensorForce.toString(16)
        if (hex.length == 1) hex = "0$hex"
        val reqData = "55AA06040D00${hex}0000AA"
        BleUtils.write(reqData, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                commandIndex = 17
            }

            override fun onBoolWriteFail() {
                toast(getString(R.string.failure))
            }
        })
    }

    /**
     * Observes incoming byte arrays bound to this activity's lifecycle, so updates arrive on the
     * main thread only while the screen is active. Frames must start with 0x55 0xAA; the bytes at
     * indices 2, 3 and 4 then select one of three branches, and other frames are ignored.
     */
    override fun createObserver() {
        appViewModel.readRes.observe(this) {
            if (it.isNotEmpty()) {
                // Masking with 0xFF turns the signed Kotlin byte into 0..255; for example, the
                // byte -48 becomes 208, which is 0xD0.
                val head = it[0].toInt() and 0xFF
                if (head == 0x55) {
                    val head2 = it[1].toInt() and 0xFF
                    if (head2 == 0xAA) {
                        val length = it[2].toInt() and 0xFF
                        val command = it[3].toInt() and 0xFF
                        // parameter frame: one byte per value at indices 5..17
                        if (length == 0x0F && command == 0x04 && (it[4].toInt() and 0xFF) == 0xD0 && it.size >= 18) {
                            // Values are stored exactly as received, so a field can hold a number
                            // outside the bounds the buttons enforce, and the next step starts
                            // from that number.
                            volumeWhole = it[5].toInt() and 0xFF
                            mSwing = it[6].toInt() and 0xFF
                            mHum = it[7].toInt() and 0xFF
                            mUpSpeed = it[8].toInt() and 0xFF
                            mDownSpeed = it[9].toInt() and 0xFF
                            lightNum = it[10].toInt() and 0xFF
                            mSensorFoc = it[11].toInt() and 0xFF
                            mSensorSwing = it[12].toInt() and 0xFF
                            mSensorOpen = it[13].toInt() and 0xFF
                            mSensorOff = it[14].toInt() and 0xFF
                            mSensorDrag = it[15].toInt() and 0xFF
                            mSensorMelt = it[16].toInt() and 0xFF
                            mSensorForce = it[17].toInt() and 0xFF

                            // The views are set after all fields are filled; the two arc bars also
                            // need their label text set, because setProgress alone does not set
                            // it.
                            findViewById<LinearProgressBar>(R.id.pb_whole).setProgress(volumeWhole)
                            findViewById<LinearProgressBar>(R.id.pb_swing).setProgress(mSwing)
                            findViewById<LinearProgressBar>(R.id.pb_hum).setProgress(mHum)
                            findViewById<MyArcSeekBar>(R.id.apb_open_speed).setProgress(mUpSpeed)
                            findViewById<MyArcSeekBar>(R.id.apb_open_speed).setLabelText("$mUpSpeed")
                            findViewById<MyArcSeekBar>(R.id.apb_off_speed).setProgress(mDownSpeed)
                            findViewById<MyArcSeekBar>(R.id.apb_off_speed).setLabelText("$mDownSpeed")
                            findViewById<LinearProgressBar>(R.id.pb_light_length).setProgress(lightNum)
                            findViewById<LinearProgressBar>(R.id.pb_foc).setProgress(mSensorFoc)
                            findViewById<LinearProgressBar>(R.id.pb_sensor_swing).setProgress(mSensorSwing)
                            findViewById<LinearProgressBar>(R.id.pb_sensor_open).setProgress(mSensorOpen)
                            findViewById<LinearProgressBar>(R.id.pb_sensor_off).setProgress(mSensorOff)
                            findViewById<LinearProgressBar>(R.id.pb_sensor_drag).setProgress(mSensorDrag)
                            findViewById<LinearProgressBar>(R.id.pb_sensor_melt).setProgress(mSensorMelt)
                            findViewById<LinearProgressBar>(R.id.pb_sensor_force).setProgress(mSensorForce)
                        } else if (command == 0x99 && (it[4].toInt() and 0xFF) == 0x01) {
                            // the device acknowledged the last command
                            response()
                            // Clears a loading indicator once the device acknowledges a command.
                            dismissLoading()
                        }else if (length == 0x06 && command == 0x01) {
                            // Stores true under MOVE_OPEN only when byte 4 is 0x12; any other
                            // value stores false.
                            appViewModel.mSp.put(SpCommon.MOVE_OPEN, (it[4].toInt() and 0xFF) == 0x12)
                        }
                    }
                }
            }
        }
    }

    /**
     * Pushes the field named by commandIndex back into its widget, so after an acknowledged button
     * step the bar catches up with the stepped value. Numbers with no branch, such as 10, 11 or
     * the starting 0, do nothing, and commandIndex is not cleared, so a second acknowledgement
     * repeats the same refresh.
     */
    private fun response() {
        when (commandIndex) {
            2 -> findViewById<LinearProgressBar>(R.id.pb_whole).setProgress(volumeWhole)
            3 -> {
                findViewById<MyArcSeekBar>(R.id.apb_open_speed).setProgress(mUpSpeed)
                findViewById<MyArcSeekBar>(R.id.apb_open_speed).setLabelText("$mUpSpeed")
            }
            4 -> {
                findViewById<MyArcSeekBar>(R.id.apb_off_speed).setProgress(mDownSpeed)
                findViewById<MyArcSeekBar>(R.id.apb_off_speed).setLabelText("$mDownSpeed")
            }
            5 -> findViewById<LinearProgressBar>(R.id.pb_light_length).setProgress(lightNum)
            7 -> findViewById<LinearProgressBar>(R.id.pb_foc).setProgress(mSensorFoc)
            8 -> findViewById<LinearProgressBar>(R.id.pb_sensor_swing).setProgress(mSensorSwing)
            9 -> findViewById<LinearProgressBar>(R.id.pb_sensor_open).setProgress(mSensorOpen)
            12 -> findViewById<LinearProgressBar>(R.id.pb_swing).setProgress(mSwing)
            13 -> findViewById<LinearProgressBar>(R.id.pb_hum).setProgress(mHum)
            14 -> findViewById<LinearProgressBar>(R.id.pb_sensor_off).setProgress(mSensorOff)
            15 -> findViewById<LinearProgressBar>(R.id.pb_sensor_drag).setProgress(mSensorDrag)
            16 -> findViewById<LinearProgressBar>(R.id.pb_sensor_melt).setProgress(mSensorMelt)
            17 -> findViewById<LinearProgressBar>(R.id.pb_sensor_force).setProgress(mSensorForce)
        }
    }

    /**
     * Supplies the layout that holds every view id looked up in this class.
     */
    override fun getLayoutId(): Int = R.layout.activity_param_adjust

}
