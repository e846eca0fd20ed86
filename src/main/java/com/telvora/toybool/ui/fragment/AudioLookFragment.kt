/*
 * Shows one audio light effect, passed in as a LightData, in a dialog whose list the view model
 * fills and whose buttons drive the device over BLE. On start the view model loads the list into
 * the adapter and receives the effect's code for init; on dismissal it receives the same code for
 * exit, and the host activity is told to reset. The play and stop buttons in each row write that
 * row's commands, and the mark toggles selection through the host, which must be an AudioActivity.
 * Replies arriving on the app-wide readRes are checked for a matching header before they are acted
 * on.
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
import com.telvora.toybool.app.getAppViewModel
import com.telvora.toybool.bean.LightData
import com.telvora.toybool.databinding.FragmentAudioLookBinding
import com.telvora.toybool.listener.BoolWriteListener
import com.telvora.toybool.ui.activity.AudioActivity
import com.telvora.toybool.ui.adapter.AudioLookAdapter
import com.telvora.toybool.ui.base.BaseDialogFragment
import com.telvora.toybool.ui.viemodel.AudioVM
import com.telvora.toybool.utils.BleUtils
import com.telvora.toybool.utils.SettingUtils

class AudioLookFragment() :
    BaseDialogFragment<AudioVM, FragmentAudioLookBinding>() {
    // The effect travels in the arguments, so a dialog that the system rebuilds keeps it.
    constructor(data: LightData) : this() { arguments = Bundle().apply { putSerializable("data", data) } }
    /**
     * The value is read afresh from the arguments on each access; requireArguments throws if the
     * fragment was built without the LightData constructor.
     */
    val data get() = requireArguments().getSerializable("data") as LightData
    override fun getLayoutId(): Int = R.layout.fragment_audio_look
    /**
     * The adapter starts empty; vm.getData fills it, and initData hands it to the binding.
     */
    private val mAdapter: AudioLookAdapter = AudioLookAdapter(mutableListOf())
    private var currentSelect = 0
    override fun initView(savedInstanceState: Bundle?) {
        initData()
    }

    private fun initData() {
        requireView().findViewById<TextView>(R.id.title).text = data.code
        dialog?.window?.run {
            this@AudioLookFragment.context?.let {
                SettingUtils.resetWindow(it, this, 0.8f, 0.6f)
            }
        }
        context?.let {
            vm.getData(it,data,mAdapter)
        }
        vm.sendInit(data.code)
        mDataBinding?.adapter = mAdapter
        // This runs after the view exists, because setMark looks up its views with requireView.
        this.setMark(data.isSelect)
        this.dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
                this@AudioLookFragment.dismiss()
                true
            } else {
                false
            }
        }
    }

    /**
     * Every dismissal, by button or by key, passes through here; the cast throws if the host is
     * not an AudioActivity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        vm.exit(data.code)
        (requireActivity() as AudioActivity).resetFragment()
        super.onDismiss(dialog)
    }

    override fun initListener() {
        setNoRepeatClick(
            requireView().findViewById<ImageView>(R.id.iv_exit),
            requireView().findViewById<android.widget.FrameLayout>(R.id.mark)
        ) {
            when (it.id) {
                R.id.iv_exit -> this@AudioLookFragment.dismiss()
                // The icon is not changed here; the new state goes to the host, and setMark is
                // public so the icon can be refreshed from outside.
                R.id.mark -> {
                    (requireActivity() as AudioActivity).changSelectData(data,!data.isSelect)
                }
            }
        }
        mAdapter.addChildClickViewIds(R.id.iv_stop, R.id.iv_next)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.data[position]

            when (view.id) {
                R.id.iv_next -> {
                    BleUtils.write(item.playCommand, object : BoolWriteListener {
                        override fun onBoolWriteSuccess() {

                        }

                        override fun onBoolWriteFail() {

                        }
                    })
                }
                R.id.iv_stop -> {
                    BleUtils.write(item.stopCommand, object : BoolWriteListener {
                        override fun onBoolWriteSuccess() {

                        }

                        override fun onBoolWriteFail() {

                        }
                    })
                }
            }
        }
    }

    override fun createObserver() {
        getAppViewModel().readRes.observe(this) {
            // Only frames that start 0x55 0xAA and have 0x99 at index 3 are acted on; 0x01 at
            // index 4 counts as success, and any other value shows the failure toast.
            if (it.isNotEmpty() && it[0] == 0x55.toByte() && it[1] == 0xAA.toByte() && it[3] == 0x99.toByte()) {
                if (it[4] == 0x01.toByte()) {
                    response()
                }else{
                    toast(getString(R.string.failure))
                }
            }
        }
    }

    fun setMark(select: Boolean) {
        if (select)
            requireView().findViewById<ImageView>(R.id.iv_mark).setImageResource(R.drawable.ic_small_select)
        else
            requireView().findViewById<ImageView>(R.id.iv_mark).setImageResource(R.drawable.ic_unselect)
    }

    private fun response() {
    }

}
