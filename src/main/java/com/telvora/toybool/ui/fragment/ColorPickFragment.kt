/*
 * Lets the user pick a colour on a ColorPickerView and send it to the device for one of twelve
 * effect colour numbers. The picker callback stores the latest envelope in mEnvelope and shows its
 * R, G and B values. The OK button reads that stored envelope, hex-encodes it together with the
 * effect number into a command string and writes it with BleUtils. Tapping the effect label cycles
 * the number, and every dismissal writes COLOR_PALETTE_EXIT.
 */
package com.telvora.toybool.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.ext.loge
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.toast
import com.telvora.toybool.R
import com.telvora.toybool.common.Command
import com.telvora.toybool.databinding.FragmentColorPickBinding
import com.telvora.toybool.listener.BoolWriteListener
import com.telvora.toybool.ui.base.BaseDialogFragment
import com.telvora.toybool.utils.BleUtils
import com.telvora.toybool.utils.ViewUtils

class ColorPickFragment : BaseDialogFragment<BaseViewModel, FragmentColorPickBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_color_pick
    var mEnvelope: ColorEnvelope? = null
    /**
     * The effect number runs from 1 to 12; it is shown on the label and sent as two hex digits.
     */
    var effectColor = 1
    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_effect_color).text =
            getString(R.string.effect_zero_color) + " " + effectColor
        this.dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
                this@ColorPickFragment.dismiss()
                true
            } else {
                false
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        BleUtils.write(Command.COLOR_PALETTE_EXIT)
        super.onDismiss(dialog)
    }

    override fun initListener() {
        setNoRepeatClick(
            requireView().findViewById<ImageView>(R.id.iv_exit),
            requireView().findViewById<TextView>(R.id.tv_effect_color),
            requireView().findViewById<TextView>(R.id.iv_ok),
        ) {
            when (it.id) {
                R.id.iv_exit -> dismiss()
                R.id.tv_effect_color -> {
                    // Cycles the number: at 12 the increment gives 13, which wraps back to 1.
                    effectColor++
                    if (effectColor > 12) {
                        effectColor = 1
                    }
                    requireView().findViewById<TextView>(R.id.tv_effect_color).text =
                        getString(R.string.effect_zero_color) + " " + effectColor
                }
                R.id.iv_ok -> {
                    ViewUtils.clickAlpha(requireView().findViewById<TextView>(R.id.iv_ok))
                    // Before any colour is picked, mEnvelope is null and setStable returns without
                    // writing.
                    setStable(mEnvelope?.argb)
                }
            }
        }
        requireView().findViewById<ColorPickerView>(R.id.colorPickerView)
            .setColorListener(object :
                ColorEnvelopeListener {
                override fun onColorSelected(envelope: ColorEnvelope?, fromUser: Boolean) {
                    mEnvelope = envelope
                    GsonUtils.toJson(envelope).loge()
                    envelope?.let {
                        var stringBuilder = StringBuilder()
                        // Index 0 of argb is alpha and is skipped, and the rest are joined with a
                        // full-width comma. For example, [255, 10, 20, 30] becomes "10，20，30，",
                        // and the subSequence below drops the trailing comma.
                        it.argb.forEachIndexed { index, i ->
                            if (index == 0)
                                return@forEachIndexed
                            else {
                                stringBuilder.append("$i，")
                            }
                        }
                        requireView().findViewById<TextView>(R.id.tv_color_res).text =
                            stringBuilder.toString().subSequence(0, stringBuilder.length - 1)
                    }
                }
            })
    }

    override fun createObserver() {
    }

    /**
     * Builds the command from the fixed prefix 55AA0604 and 06, then the effect number, the colour
     * and a closing AA, with each value as two uppercase hex digits. With effect 3 and RGB (255,
     * 10, 0), the string sent is 55AA06040603FF0A00AA. Alpha is left out.
     */
    private fun setStable(argb: IntArray?) {
        if (argb == null)
            return
        var stringBuilder = StringBuilder()
        argb.forEachIndexed { index, num ->
            if (index != 0) {
                // toString(16) gives a single lowercase digit for values under 16, so 10 becomes
                // "a" and is padded to "0a".
                var currentValue = num.toString(16)
                if (currentValue.length == 1){
                    currentValue = "0$currentValue"
                }
                stringBuilder.append(currentValue)
            }
        }
        var effectStr = effectColor.toString(16)
        if (effectStr.length == 1){
            effectStr = "0${effectStr}"
        }
        // Only a failure is reported, as a toast; success needs no action.
        BleUtils.write("55AA0604"+"06"+effectStr.uppercase()+stringBuilder.toString().uppercase()+"AA", object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
            }

            override fun onBoolWriteFail() {
                this@ColorPickFragment.toast(getString(R.string.failure))
            }
        })
    }
}
