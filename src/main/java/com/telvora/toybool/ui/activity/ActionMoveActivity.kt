/*
 * Lets the user drive a connected device over BLE from a screen of action buttons. Each click
 * writes a command through BleUtils, and for actions that change state the write-success callback
 * stores a code in currentSelect. When the device later answers on appViewModel.readRes with a
 * 0x99 frame whose byte 4 is 0x01, response() applies that pending change (lockup, melt, track,
 * volume step or power) and resets the code to 0. Other frames pick the single or double volume
 * table, or report power on or off. The screen writes MOVE_INIT when it is set up and EXIT_MOVE
 * when it is left by the exit button or the back key.
 */
package com.telvora.toybool.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.toast
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.common.Command
import com.telvora.toybool.common.SpCommon
import com.telvora.toybool.databinding.ActivityActionMoveBinding
import com.telvora.toybool.listener.BoolWriteListener
import com.telvora.toybool.ui.base.BaseTitleActivity
import com.telvora.toybool.utils.BleUtils
import com.telvora.toybool.utils.ViewUtils

/**
 * Overrides the initView, getLayoutId, initListener and createObserver hooks of BaseTitleActivity,
 * and works on the views of activity_action_move through mDataBinding.
 */
class ActionMoveActivity : BaseTitleActivity<BaseViewModel, ActivityActionMoveBinding>() {
    /**
     * Power state shown by ivStart. It changes only through setTurnStatus, and the iv_start click
     * reads it to choose between TURN_OFF and TURN_ON.
     */
    private var isTurnOn = false

    //等待设备确认的操作，确认后在 response() 中处理
    var currentSelect = 0

    //抬起
    var isLookup = false

    //融化
    var isMelt = false

    //拖尾
    var trackIsOn = false

    //音量
    var volumeIndex = 0

    //单喇叭
    val VOLUME_SINGLE: ArrayList<String> = arrayListOf(
        Command.VOLUME_SILENCE,
        Command.VOLUME_LOW,
        Command.VOLUME_HIGH,
    )
    /**
     * Labels that match VOLUME_SINGLE by index, so entry i names the level sent by
     * VOLUME_SINGLE[i].
     */
    val VOLUME_SINGLE_STR: ArrayList<String> = arrayListOf(
        "silence",
        "low",
        "high",
    )

    //双喇叭
    val VOLUME_DOUBLE: ArrayList<String> = arrayListOf(
        Command.VOLUME_DOUBLE_SILENCE,
        Command.VOLUME_DOUBLE_20,
        Command.VOLUME_DOUBLE_50,
        Command.VOLUME_DOUBLE_80,
        Command.VOLUME_DOUBLE_100,
    )
    /**
     * Labels that match VOLUME_DOUBLE by index, five entries for five levels.
     */
    val VOLUME_DOUBLE_STR: ArrayList<String> = arrayListOf(
        "silence",
        "20%",
        "50%",
        "80%",
        "100%",
    )

    /**
     * Starts on the double table. It switches to the single table only when a 0x01 0x10 frame
     * carries 1 in byte 5, and volumeIndex always indexes into whichever table is active.
     */
    var volumeArr = VOLUME_DOUBLE
    /**
     * Swapped together with volumeArr, so both always refer to the same table.
     */
    var volumeString = VOLUME_DOUBLE_STR

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarVisible(View.GONE)
        // Written without a listener, so currentSelect is not touched by this write.
        BleUtils.write(Command.MOVE_INIT)

        // The five bars are not interactive. Levels change only through the up and down buttons.
        mDataBinding.sbColor.isEnabled = false
        mDataBinding.sbSound.isEnabled = false
        mDataBinding.sbBlade.isEnabled = false
        mDataBinding.sbBoot.isEnabled = false
        mDataBinding.sbVolume.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // Clears appViewModel.bytes every time this screen comes to the front, not only on first
        // creation.
        appViewModel.bytes.clear()
    }

    override fun getLayoutId(): Int = R.layout.activity_action_move

    override fun initListener() {
        super.initListener()
        // All of these views share one click handler, which branches on the clicked view's id.
        arrayOf(
            mDataBinding.tvExit,
            mDataBinding.llBlaster,
            mDataBinding.llClash,
            mDataBinding.rlLookup,
            mDataBinding.llStab,
            mDataBinding.llMelt,
            mDataBinding.llDrag,
            mDataBinding.llForce,
            mDataBinding.llSwing,
            mDataBinding.llBgm,
            mDataBinding.btnColorUp,
            mDataBinding.btnColorDown,
            mDataBinding.ivSoundFontUp,
            mDataBinding.ivSoundFontDown,
            mDataBinding.ivBladeEffectUp,
            mDataBinding.ivBladeEffectDown,
            mDataBinding.ivBootEffectUp,
            mDataBinding.ivBootEffectDown,
            mDataBinding.btnVolumeUp,
            mDataBinding.btnVolumeDown,
            mDataBinding.ivStart,
        ).setNoRepeatClick {
            when (it.id) {
                R.id.tv_exit -> {
                    exitDialog()
                }

                R.id.ll_blaster -> {
                    // Momentary actions set currentSelect to 0 on write success, so the device's
                    // confirmation for them triggers no state change in response().
                    BleUtils.write(Command.BLATER,
                        object : BoolWriteListener {
                            override fun onBoolWriteSuccess() {
                                currentSelect = 0
                            }
                            override fun onBoolWriteFail() {}
                        })
                }

                R.id.ll_clash -> {
                    BleUtils.write(Command.CLASH,
                        object : BoolWriteListener {
                            override fun onBoolWriteSuccess() {
                                currentSelect = 0
                            }
                            override fun onBoolWriteFail() {}
                        })
                }

                R.id.rl_lookup -> {
                    // Code 3 makes the confirmation flip isLookup and swap the lockup icon.
                    BleUtils.write(Command.LOCKUP,
                        object : BoolWriteListener {
                            override fun onBoolWriteSuccess() {
                                currentSelect = 3
                            }
                            override fun onBoolWriteFail() {}
                        })
                }

                //刺击
                R.id.ll_stab -> {
                    BleUtils.write(Command.STAB,
                        object : BoolWriteListener {
                            override fun onBoolWriteSuccess() {
                                currentSelect = 0
                            }
                            override fun onBoolWriteFail() {}
                        })
                }

                R.id.ll_melt -> {
                    // Code 5 makes the confirmation flip isMelt and swap the melt icon.
                    BleUtils.write(Command.MELT,
                        object : BoolWriteListener {
                            override fun onBoolWriteSuccess() {
                                currentSelect = 5
                            }
                            override fun onBoolWriteFail() {}
                        })
                }

                R.id.ll_drag -> {
                    BleUtils.write(Command.DRAG,
                        object : BoolWriteListener {
                            override fun onBoolWriteSuccess() {
                                currentSelect = 0
                            }
                            override fun onBoolWriteFail() {}
                        })
                }

                R.id.ll_force -> {
                    BleUtils.write(Command.FORCE,
                        object : BoolWriteListener {
                            override fun onBoolWriteSuccess() {
                                currentSelect = 0
                            }
                            override fun onBoolWriteFail() {}
                        })
                }

                //挥舞
                R.id.ll_swing -> {
                    BleUtils.write(Command.SWING,
                        object : BoolWriteListener {
                            override fun onBoolWriteSuccess() {
                                currentSelect = 0
                            }
                            override fun onBoolWriteFail() {}
                        })
                }

                //背景音
                R.id.ll_bgm -> {
                    // Both branches set code 9. trackIsOn flips only once the device confirms, so
                    // it decides which command the next click sends.
                    if (trackIsOn) {
                        BleUtils.write(Command.TRACK_OFF,
                            object : BoolWriteListener {
                                override fun onBoolWriteSuccess() {
                                    currentSelect = 9
                                }
                                override fun onBoolWriteFail() {}
                            })
                    } else {
                        BleUtils.write(Command.TRACK_ON,
                            object : BoolWriteListener {
                                override fun onBoolWriteSuccess() {
                                    currentSelect = 9
                                }
                                override fun onBoolWriteFail() {}
                            })
                    }
                }

                R.id.btn_color_up -> {
                    // Cleared before the write, because this write has no listener. A confirmation
                    // that arrives for it then leaves every toggle as it is.
                    currentSelect = 0
                    ViewUtils.clickAlpha(mDataBinding.btnColorUp)
                    BleUtils.write(Command.BLADE_COLOR_UP)
                }

                R.id.btn_color_down -> {
                    currentSelect = 0
                    ViewUtils.clickAlpha(mDataBinding.btnColorDown)
                    BleUtils.write(Command.BLADE_COLOR_DOWN)
                }

                R.id.iv_sound_font_up -> {
                    currentSelect = 0
                    ViewUtils.clickAlpha(mDataBinding.ivSoundFontUp)
                    BleUtils.write(Command.SOUND_FONT_UP)
                }

                R.id.iv_sound_font_down -> {
                    currentSelect = 0
                    ViewUtils.clickAlpha(mDataBinding.ivSoundFontDown)
                    BleUtils.write(Command.SOUND_FONT_DOWN)
                }

                R.id.iv_blade_effect_up -> {
                    currentSelect = 0
                    ViewUtils.clickAlpha(mDataBinding.ivBladeEffectUp)
                    BleUtils.write(Command.BLADE_EFFECT_UP)
                }

                R.id.iv_blade_effect_down -> {
                    currentSelect = 0
                    ViewUtils.clickAlpha(mDataBinding.ivBladeEffectDown)
                    BleUtils.write(Command.BLADE_EFFECT_DOWN)
                }

                R.id.iv_boot_effect_up -> {
                    currentSelect = 0
                    ViewUtils.clickAlpha(mDataBinding.ivBootEffectUp)
                    BleUtils.write(Command.BOOT_EFFECT_UP)
                }

                R.id.iv_boot_effect_down -> {
                    currentSelect = 0
                    ViewUtils.clickAlpha(mDataBinding.ivBootEffectDown)
                    BleUtils.write(Command.BOOT_EFFECT_DOWN)
                }

                // Sends the next (or previous) level of the active table; volumeIndex steps only
                // after the device confirms, in response() case 14 (or 15).
                R.id.btn_volume_up -> {
                    // Cleared first, so a code left from an earlier action is not applied if the
                    // success callback below never runs.
                    currentSelect = 0
                    ViewUtils.clickAlpha(mDataBinding.btnVolumeUp)
                    // Sends the level one step above the current one, wrapping round the table.
                    // With the double table (size 5) and index 4, (4+1)%5 = 0 sends
                    // VOLUME_DOUBLE_SILENCE.
                    BleUtils.write(volumeArr[(volumeIndex + 1) % volumeArr.size],
                        object : BoolWriteListener {
                            override fun onBoolWriteSuccess() {
                                currentSelect = 14
                            }
                            override fun onBoolWriteFail() {}
                        })
                }

                R.id.btn_volume_down -> {
                    currentSelect = 0
                    ViewUtils.clickAlpha(mDataBinding.btnVolumeDown)
                    // Adding the size keeps the left operand non-negative, because Kotlin's %
                    // takes the sign of the dividend. With index 0 and size 5, (0+5-1)%5 = 4 sends
                    // VOLUME_DOUBLE_100.
                    BleUtils.write(volumeArr[(volumeIndex + volumeArr.size - 1) % volumeArr.size],
                        object : BoolWriteListener {
                            override fun onBoolWriteSuccess() {
                                currentSelect = 15
                            }
                            override fun onBoolWriteFail() {}
                        })
                }

                R.id.iv_start -> {
                    // Power sends the opposite of the current state. Code 16 makes the
                    // confirmation flip isTurnOn through setTurnStatus.
                    if (isTurnOn) {
                        BleUtils.write(Command.TURN_OFF,
                            object : BoolWriteListener {
                                override fun onBoolWriteSuccess() {
                                    currentSelect = 16
                                }
                                override fun onBoolWriteFail() {}
                            })
                    } else {
                        BleUtils.write(Command.TURN_ON,
                            object : BoolWriteListener {
                                override fun onBoolWriteSuccess() {
                                    currentSelect = 16
                                }
                                override fun onBoolWriteFail() {}
                            })
                    }
                }

            }
        }
    }

    /**
     * Called only from the readRes observer when a write-result frame reports success. It applies
     * the change that matches the pending code.
     */
    private fun response() {
        when (currentSelect) {
            3 -> {
                isLookup = !isLookup
                if (isLookup) mDataBinding.ivLookup.setImageResource(R.drawable.ic_lookup_open)
                else mDataBinding.ivLookup.setImageResource(R.drawable.ic_lookup_close)
            }

            5 -> {
                isMelt = !isMelt
                if (isMelt) mDataBinding.ivMelt.setImageResource(R.drawable.ic_melt_open)
                else mDataBinding.ivMelt.setImageResource(R.drawable.ic_melt_close)
            }

            9 -> {  //拖尾
                trackIsOn = !trackIsOn
            }

            14 -> {
                // Matches the index computed for the write at the up button, so volumeIndex ends
                // on the level the device confirmed. With the single table (size 3), index 2 goes
                // to 0, and index 0 goes to 1.
                volumeIndex = if (volumeIndex == volumeArr.size - 1) {
                    0
                } else {
                    volumeIndex + 1
                }
            }

            15 -> {
                // The same wrap downwards: index 0 goes to the last entry of the active table.
                volumeIndex = if (volumeIndex == 0) volumeArr.size - 1 else volumeIndex - 1
            }

            16 -> {
                setTurnStatus(!isTurnOn)
            }
        }
        // Reset after every confirmation, so a second success frame does not repeat a toggle or a
        // volume step.
        currentSelect = 0
    }

    override fun createObserver() {
        // Expects frames that start with 0x55 0xAA. Byte 3, together with bytes 2, 4 and 5, tells
        // the frame kinds apart.
        appViewModel.readRes.observe(this) {
            if (it.isNotEmpty()) {
                // 0x55 is compared as an Int because it fits in a signed byte. 0xAA does not fit,
                // so it is converted to a Byte and compared as bytes.
                if (it[0].toInt() == 0x55 && it[1] == 0xaa.toByte()) {
                    // Any frame with the right header ends the loading state, whatever kind it
                    // turns out to be.
                    dismissLoading()
                    // The first branch that matches wins, so a 0x99 frame is never read as a
                    // volume-table or power report.
                    when {
                        it[3] == 0x99.toByte()       //写设备
                        -> {
                            if (it[4].toInt() == 0x01) {   //成功
                                response()
                            } else {    //失败
                                toast("failure!")
                            }
                        }

                        // Byte 5 picks the table: 1 selects single and 2 selects double. Any other
                        // value leaves the current table in place.
                        it[3].toInt() == 0x01 && it[4].toInt() == 0x10 -> {
                            when (it[5].toInt()) {
                                //单 声音
                                1 -> {
                                    volumeArr = VOLUME_SINGLE
                                    volumeString = VOLUME_SINGLE_STR
                                }

                                //双 声音
                                2 -> {
                                    volumeArr = VOLUME_DOUBLE
                                    volumeString = VOLUME_DOUBLE_STR
                                }
                            }
                        }

                        // Power reports are applied at once, without currentSelect, so a power
                        // change the device reports on its own still updates the icon and the
                        // stored flag.
                        it[2].toInt() == 0x06 && it[3].toInt() == 0x01 && it[4].toInt() == 0x12 -> {    //开灯
                            setTurnStatus(true)
                        }

                        it[2].toInt() == 0x06 && it[3].toInt() == 0x01 && it[4].toInt() == 0x13 -> {    //关灯
                            setTurnStatus(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the power flag and the ivStart icon, and stores the state under SpCommon.MOVE_OPEN.
     * It is used both by response() code 16 and by the 0x12 and 0x13 power frames.
     */
    fun setTurnStatus(open: Boolean) {
        isTurnOn = open
        if (open)
            mDataBinding.ivStart.setImageResource(R.drawable.ic_turn_on)
        else mDataBinding.ivStart.setImageResource(R.drawable.ic_turn_off)
        appViewModel.mSp.put(SpCommon.MOVE_OPEN, open)
    }

    /**
     * Writes EXIT_MOVE without a listener and finishes at once, without waiting for the device to
     * confirm. No dialog is shown.
     */
    fun exitDialog() {
        BleUtils.write(Command.EXIT_MOVE)
        finish()
    }

    //系统返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key's ACTION_DOWN is taken over. Returning true keeps the default back
        // handling from also running, and other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {
            exitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
