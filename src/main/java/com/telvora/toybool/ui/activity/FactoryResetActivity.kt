/*
 * Drives a device setup screen: buttons write command packets over BLE, and replies arriving
 * through appViewModel.readRes update the buttons. A click picks a packet from the matching flag
 * and writes it with BleUtils.write. A write-success callback only records a code in commandIndex.
 * The change is applied when an acknowledgement frame arrives, at which point response() flips the
 * matching flag and button text, then clears the code. Status frames set the flags directly
 * instead, so commandIndex and the mIs* flags are state shared by the click handler, the write
 * callbacks and the observer.
 */
package com.telvora.toybool.ui.activity

import android.os.Bundle
import android.widget.Button
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.toast
import com.telvora.base_lib.ext.visibleOrGone
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.common.Command
import com.telvora.toybool.common.Constant
import com.telvora.toybool.common.SpCommon
import com.telvora.toybool.databinding.ActivityFactoryResetBinding
import com.telvora.toybool.listener.BoolWriteListener
import com.telvora.toybool.ui.base.BaseTitleActivity
import com.telvora.toybool.utils.BleUtils

class FactoryResetActivity : BaseTitleActivity<BaseViewModel, ActivityFactoryResetBinding>() {

    /**
     * Pending command code, set by a write-success callback and read and cleared by response().
     * Codes 1, 2 and 8 to 11 flip a toggle, and 5 and 7 show a toast. Code 6 matches no branch in
     * response(), so it is only cleared.
     */
    var commandIndex = 0
    /**
     * Each toggle flag starts true and decides two things: which packet the next click sends (true
     * sends the _ON packet), and which string the button shows through its setter.
     */
    var mIsClash: Boolean = true
    var mIsMontion: Boolean = true
    var mIsSwng: Boolean = true
    var mIsHum: Boolean = true
    var mIsSwingLight: Boolean = true
    var mIsRainLight: Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_factory_reset

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.setup))
        BleUtils.write(Command.SETUP_INIT)
        // Only PRO_v2 firmware shows the two light buttons; for any other mcuVersion they are
        // hidden, though their flags still exist and can be set by a status frame.
        mDataBinding.btnRainLight.visibleOrGone(appViewModel.mcuVersion == Constant.VERSION.PRO_v2)
        mDataBinding.btnSwingLight.visibleOrGone(appViewModel.mcuVersion == Constant.VERSION.PRO_v2)
    }

    override fun initListener() {

        super.initListener()

        // One lambda handles all nine buttons and branches on the clicked view's id.
        setNoRepeatClick(
                findViewById<Button>(R.id.btn_reset_all),
                findViewById<Button>(R.id.btn_soft_reset),
                findViewById<Button>(R.id.btn_version),
                findViewById<Button>(R.id.btn_clash),
                findViewById<Button>(R.id.btn_montion),
                findViewById<Button>(R.id.btn_swng),
                findViewById<Button>(R.id.btn_hum),
                findViewById<Button>(R.id.btn_swing_light),
                findViewById<Button>(R.id.btn_rain_light),
        ) {
            // Both vals are assigned in every branch that does not return, so the compiler can
            // prove they are set before the write below.
            val packet: String
            val listener: BoolWriteListener
            when (it.id) {
                R.id.btn_reset_all -> {
                    packet = Command.RESET_ALL
                    listener = object : BoolWriteListener {
                        override fun onBoolWriteSuccess() {
                            // A successful write does not change the UI here; the change waits for
                            // the acknowledgement frame handled in createObserver.
                            commandIndex = 5
                        }

                        override fun onBoolWriteFail() {
                            toast(getString(R.string.failure))
                        }
                    }
                }

                R.id.btn_soft_reset -> {
                    packet = Command.RESET_SOFT
                    listener = object : BoolWriteListener {
                        override fun onBoolWriteSuccess() {
                            commandIndex = 7
                        }

                        override fun onBoolWriteFail() {
                            toast(getString(R.string.failure))
                        }
                    }
                }

                R.id.btn_version -> {
                    packet = Command.RESET_VERSION
                    listener = object : BoolWriteListener {
                        override fun onBoolWriteSuccess() {
                            commandIndex = 6
                        }

                        override fun onBoolWriteFail() {
                            toast(getString(R.string.failure))
                        }
                    }
                }

                R.id.btn_clash -> {
                    // Example: with mIsClash true, a tap sends CLASH_ON and, on write success,
                    // sets commandIndex to 8. The next acknowledgement calls setClash(false),
                    // which shows clash_off and makes the next tap send CLASH_OFF.
                    packet = if (mIsClash) {
                        Command.CLASH_ON
                    } else {
                        Command.CLASH_OFF
                    }
                    listener = object : BoolWriteListener {
                        override fun onBoolWriteSuccess() {
                            commandIndex = 8
                        }

                        override fun onBoolWriteFail() {
                            toast(getString(R.string.failure))
                        }
                    }
                }

                R.id.btn_montion -> {
                    packet = if (mIsMontion) {
                        Command.MONTION_CONTROL_ON
                    } else {
                        Command.MONTION_CONTROL_OFF
                    }
                    listener = object : BoolWriteListener {
                        override fun onBoolWriteSuccess() {
                            commandIndex = 9
                        }

                        override fun onBoolWriteFail() {
                            toast(getString(R.string.failure))
                        }
                    }
                }

                R.id.btn_swng -> {
                    packet = if (mIsSwng) {
                        Command.SWNG_ON
                    } else {
                        Command.SWNG_OFF
                    }
                    listener = object : BoolWriteListener {
                        override fun onBoolWriteSuccess() {
                            commandIndex = 10
                        }

                        override fun onBoolWriteFail() {
                            toast(getString(R.string.failure))
                        }
                    }
                }

                R.id.btn_hum -> {
                    packet = if (mIsHum) {
                        Command.HUM_ON

                    } else {
                        Command.HUM_OFF
                    }
                    listener = object : BoolWriteListener {
                        override fun onBoolWriteSuccess() {
                            commandIndex = 11
                        }

                        override fun onBoolWriteFail() {
                            toast(getString(R.string.failure))
                        }
                    }
                }

                R.id.btn_swing_light -> {
                    packet = if (mIsSwingLight) {
                        Command.SWING_LIGHT_ON

                    } else {
                        Command.SWING_LIGHT_OFF
                    }
                    listener = object : BoolWriteListener {
                        override fun onBoolWriteSuccess() {
                            commandIndex = 1
                        }

                        override fun onBoolWriteFail() {
                            toast(getString(R.string.failure))
                        }
                    }
                }

                R.id.btn_rain_light -> {
                    packet = if (mIsRainLight) {
                        Command.RAIN_LIGHT_ON

                    } else {
                        Command.RAIN_LIGHT_OFF
                    }
                    listener = object : BoolWriteListener {
                        override fun onBoolWriteSuccess() {
                            commandIndex = 2
                        }

                        override fun onBoolWriteFail() {
                            toast(getString(R.string.failure))
                        }
                    }
                }

                else -> {
                    // Leaves the lambda without writing, since packet and listener are unassigned
                    // on this path.
                    return@setNoRepeatClick
                }
            }
            // The listener created above decides what happens after the write: it stores a code on
            // success or shows a failure toast.
            BleUtils.write(packet, listener)
        }
    }

    override fun createObserver() {

        appViewModel.readRes.observe(this) {
            // An empty frame is ignored before any byte is indexed.
            if (it.isEmpty())return@observe
            // Frames start with the 0x55 0xAA header
            if (it[0] != 0x55.toByte() || it[1] != 0xAA.toByte()) {
                return@observe
            }
            when {
                // The when branches are checked top to bottom and the first match wins. This one
                // treats byte 3 = 0x99 with byte 4 = 1 as an acknowledgement, applying the pending
                // command before hiding the loading indicator.
                it[3] == 0x99.toByte() && it[4] == 1.toByte() -> {
                    response()
                    dismissLoading()
                }

                it[3] == 6.toByte() && it[4] == 6.toByte() -> {
                    dismissLoading()
                    // Each byte is masked with 0xFF to get 0..255, and the two numbers are joined
                    // as decimal text with no separator. For example, bytes 1 and 23 give "123",
                    // which is then shown in brackets after the mcu_version string.
                    val versionOrigin = "" + (it[5].toInt() and 0xFF) + (it[6].toInt() and 0xFF)
                    val button = findViewById<Button>(R.id.btn_version)
                    button.text = getString(R.string.mcu_version) + "(" + versionOrigin + ")"
                }

                // Unlike the two branches above, this one and the ones below match on byte 2
                // rather than on byte 3 alone.
                it[2] == 6.toByte() && it[3] == 1.toByte() -> {
                    // Stored as true only when byte 4 is 0x12; any other value stores false.
                    appViewModel.mSp.put(SpCommon.MOVE_OPEN, it[4] == 0x12.toByte())
                }

                it[2] == 6.toByte() && it[3] == 5.toByte() && it[4] == 0x2D.toByte() -> {
                    // The size check makes sure index 8 exists before the four toggle bytes are
                    // read. Each toggle is set absolutely from its byte, not flipped, and each
                    // compares against its own expected value.
                    if (it.size > 8) {
                        setClash(it[5] == 1.toByte())
                        setMontion(it[6] == 3.toByte())
                        setSwng(it[7] == 0xA3.toByte())
                        setHum(it[8] == 0xA5.toByte())
                    }
                }

                // Same layout as the 0x2D frame plus two light bytes, so it needs at least 11
                // bytes (size > 10).
                it[2] == 0x0A.toByte() && it[3] == 5.toByte() && it[4] == 0x2E.toByte() -> {
                    if (it.size > 10) {
                        // Byte values are compared via toByte() because Kotlin Byte is signed. For
                        // example, 0xA3.toByte() is -93.
                        setClash(it[5] == 1.toByte())
                        setMontion(it[6] == 3.toByte())
                        setSwng(it[7] == 0xA3.toByte())
                        setHum(it[8] == 0xA5.toByte())
                        setRainLight(it[9] == 0xA7.toByte())
                        setSwingLight(it[10] == 0xA9.toByte())
                    }
                }
            }
        }
    }

    /**
     * Maps the pending commandIndex to a UI action, and only runs when an acknowledgement frame
     * arrives. Toggle codes negate the current flag through its setter, so the flag now matches
     * the packet just written, and the reset codes show a success toast.
     */
    private fun response() {
        when (commandIndex) {
            1 -> {
                setSwingLight(!mIsSwingLight)
            }

            2 -> {
                setRainLight(!mIsRainLight)
            }

            3,4,5 ,7 -> {
                toast(getString(R.string.successful))
            }

            8 -> {
                setClash(!mIsClash)
            }

            9 -> {
                setMontion(!mIsMontion)
            }

            10 -> {
                setSwng(!mIsSwng)
            }

            11 -> {
                setHum(!mIsHum)
            }

            else -> {}
        }
        // Clearing the code means a second acknowledgement without a new successful write matches
        // the else branch and changes nothing.
        commandIndex = 0
    }

    /**
     * Each setter stores the flag first and then sets the button text to match. Status frames call
     * it with a decoded value, and response() calls it with the negated current value.
     */
    private fun setRainLight(rainLight: Boolean) {
        mIsRainLight = rainLight
        if (rainLight) {
            val button = findViewById<Button>(R.id.btn_rain_light)
            button.text = getString(R.string.rain_light_on)
        } else {
            val button = findViewById<Button>(R.id.btn_rain_light)
            button.text = getString(R.string.rain_light_off)
        }
    }

    /**
     * Same pattern for the swing light, used by the 0x2E status frame and by commandIndex 1.
     */
    private fun setSwingLight(swingLight: Boolean) {
        mIsSwingLight = swingLight
        if (swingLight) {
            val button = findViewById<Button>(R.id.btn_swing_light)
            button.text = getString(R.string.swing_light_on)
        } else {
            val button = findViewById<Button>(R.id.btn_swing_light)
            button.text = getString(R.string.swing_light_off)
        }
    }

    /**
     * Same pattern for hum, used by both status frames and commandIndex 11.
     */
    private fun setHum(hum: Boolean) {
        mIsHum = hum
        if (hum) {
            val button = findViewById<Button>(R.id.btn_hum)
            button.text = getString(R.string.hum_on)
        } else {
            val button = findViewById<Button>(R.id.btn_hum)
            button.text = getString(R.string.hum_off)
        }
    }

    /**
     * Same pattern for btn_swng, used by both status frames and commandIndex 10.
     */
    private fun setSwng(swng: Boolean) {
        mIsSwng = swng
        if (swng) {
            val button = findViewById<Button>(R.id.btn_swng)
            button.text = getString(R.string.swing_on)
        } else {
            val button = findViewById<Button>(R.id.btn_swng)
            button.text = getString(R.string.swing_off)
        }
    }

    /**
     * Same pattern for btn_montion, used by both status frames and commandIndex 9.
     */
    private fun setMontion(montion: Boolean) {
        mIsMontion = montion
        if (montion) {
            val button = findViewById<Button>(R.id.btn_montion)
            button.text = getString(R.string.motion_control_on)
        } else {
            val button = findViewById<Button>(R.id.btn_montion)
            button.text = getString(R.string.motion_control_off)
        }
    }

    /**
     * Same pattern for clash, used by both status frames and commandIndex 8.
     */
    private fun setClash(clash: Boolean) {
        mIsClash = clash
        if (clash) {
            val button = findViewById<Button>(R.id.btn_clash)
            button.text = getString(R.string.clash_on)
        } else {
            val button = findViewById<Button>(R.id.btn_clash)
            button.text = getString(R.string.clash_off)
        }
    }
}
