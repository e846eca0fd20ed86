/*
 * Shows one light effect in a dialog where the user can recolour it, start or stop it, mark it
 * selected, or close it. Button taps call the view model, which writes a command. A successful
 * write only records which action was sent in currentSelect. The screen changes later, when the
 * shared readRes stream delivers a matching success reply and calls response. Closing by button,
 * Home or Back goes through onDismiss, which sends the exit command for this effect's code and
 * asks a hosting LightActivity to reset its fragment.
 */
package com.telvora.toybool.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.toast
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.bean.LightData
import com.telvora.toybool.databinding.FragmentLightLookBinding
import com.telvora.toybool.ui.activity.LightActivity
import com.telvora.toybool.ext.dismissLoadingExt
import com.telvora.toybool.listener.BoolWriteListener
import com.telvora.toybool.ui.base.BaseDialogFragment
import com.telvora.toybool.ui.listener.LightEffectListener
import com.telvora.toybool.ui.viemodel.LocalEffectVM
import com.telvora.toybool.utils.SettingUtils

class LightLookFragment() : BaseDialogFragment<LocalEffectVM, FragmentLightLookBinding>() {
    /**
     * Set by the secondary constructor or directly by the caller; while it is null, select taps
     * reach no one.
     */
    var listener: LightEffectListener? = null

    // The effect travels in the arguments, so a dialog that the system rebuilds keeps it; the
    // listener does not, and a rebuilt dialog has none.
    constructor(data: LightData, listener: LightEffectListener? = null) : this() {
        arguments = Bundle().apply { putSerializable("data", data) }
        this.listener = listener
    }
    /**
     * Read from the arguments on each access, so it throws when the dialog was built with the
     * no-argument constructor and no arguments were set.
     */
    val data get() = requireArguments().getSerializable("data") as LightData
    /**
     * Assigned only in the write-success callbacks; response reads it to decide what a success
     * reply means.
     */
    private var currentSelect = 0 //0-没有操作 1-换色 2-启动

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.title).text = data.code
        dialog?.window?.let {
            // Skipped when the dialog has no window or the fragment has no context.
            context?.let { context -> SettingUtils.resetWindow(context, it, 0.8F, 0F) }
        }
        // Only setMark changes this icon; the select tap below does not call it.
        setMark(data.isSelect)

        // Home and Back are consumed and routed to dismiss, so the exit command is sent just as
        // with the close button.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super, so the exit write and the activity reset happen on every close; the
        // as? cast skips the reset when the host is some other activity.
        vm.exit(data.code)
        (requireActivity() as? LightActivity)?.resetFragment()
        super.onDismiss(dialog)
    }

    override fun initListener() {
        // One handler serves all four icons and dispatches by view id.
        setNoRepeatClick(
            requireView().findViewById<ImageView>(R.id.iv_color),
            requireView().findViewById<ImageView>(R.id.iv_play),
            requireView().findViewById<ImageView>(R.id.iv_select),
            requireView().findViewById<ImageView>(R.id.iv_exit)
        ) {
            when (it.id) {
                // A successful write sets currentSelect to 1, but response has no branch for 1, so
                // a colour reply changes nothing on screen.
                R.id.iv_color -> {
                    //换色
                    vm.changeColor(data.code, object : BoolWriteListener{
                        override fun onBoolWriteSuccess() {
                            currentSelect = 1
                        }

                        override fun onBoolWriteFail() {
                            // On a failed write the loading indicator is dismissed and
                            // currentSelect keeps its previous value.
                            dismissLoadingExt()
                        }
                    })
                }
                R.id.iv_exit -> {
                    //退出
                    dismiss()
                }
                // Passes the current isPlay so the view model can pick the tag byte; the icon
                // flips only once the success reply arrives.
                R.id.iv_play -> {
                    //启动
                    vm.playOrStop(isPlay, data.code, object : BoolWriteListener{
                        override fun onBoolWriteSuccess() {
                            currentSelect = 2
                        }

                        override fun onBoolWriteFail() {
                            dismissLoadingExt()
                        }
                    })
                }
                // Only reports the requested new state to the listener; data.isSelect and the icon
                // stay as they are.
                R.id.iv_select -> {
                    //选中
                    listener?.onEffectSelectChange(data, !data.isSelect)
                }
            }
        }
    }

    override fun createObserver() {
        // A reply matches when it has at least five bytes, 0x55 and 0xAA at indexes 0 and 1, and
        // 0x99 at index 3; index 2 is not checked. Any other reply is ignored.
        appViewModel.readRes.observe(this) {
            if (it.size > 4 && it[0] == 0x55.toByte() && it[1] == 0xAA.toByte() && it[3] == 0x99.toByte()) {
                if (it[4] == 0x01.toByte()) { //成功
                    // Every matching success reply goes to response, whichever command produced
                    // it.
                    response()
                } else toast("failure!")
            }
        }
    }

    /**
     * Starts false in each new dialog, so the first play tap passes false.
     */
    private var isPlay: Boolean = false
    private fun response() {
        // Only the play action (2) changes the screen: each success reply flips isPlay and swaps
        // the icon, e.g. false → true shows ic_stop.
        when (currentSelect) {
            2 -> {
                isPlay = !isPlay
                if (isPlay) {
                    requireView().findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_stop)
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play)
                }
            }
        }
    }

    /**
     * Uses requireView, so it throws if called before the view exists or after it is destroyed.
     */
    fun setMark(select:Boolean) {
        if (select) {
            requireView().findViewById<ImageView>(R.id.iv_select).setImageResource(R.drawable.ic_select)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_select).setImageResource(R.drawable.ic_unselect)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_light_look
    }
}
