/*
 * Shows the sound effects stored on a Bluetooth device, lets the user star some of them, and sends
 * the choices back or resets the device to factory sound settings. On start it asks the device for
 * a file code, and all replies come back through the app view model's readRes observer, which
 * branches on the frame bytes. If the code matches the cached one, the list is rebuilt from the
 * JSON saved in shared preferences. Otherwise the device sends one frame per entry and an end
 * frame, and the new code and list are cached only when that end frame reports success.
 * currentSelect carries which button action is waiting for the device's acknowledge frame.
 */
package com.telvora.toybool.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.blankj.utilcode.util.GsonUtils
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.exception.BleException
import com.google.gson.reflect.TypeToken
import com.telvora.base_lib.ext.loge
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.toast
import com.telvora.base_lib.view.DialogOnClickListener
import com.telvora.base_lib.view.NormalAlertDialog
import com.telvora.toybool.R
import com.telvora.toybool.app.getAppViewModel
import com.telvora.toybool.bean.LightData
import com.telvora.toybool.common.Command
import com.telvora.toybool.common.SpCommon
import com.telvora.toybool.databinding.ActivityAudioBinding
import com.telvora.toybool.listener.BoolWriteListener
import com.telvora.toybool.ui.adapter.LocalEffectAdapter
import com.telvora.toybool.ui.base.BaseTitleActivity
import com.telvora.toybool.ui.fragment.AudioLookFragment
import com.telvora.toybool.ui.viemodel.AudioVM
import com.telvora.toybool.utils.BleUtils
import com.telvora.toybool.utils.TransformUtils

class AudioActivity : BaseTitleActivity<AudioVM, ActivityAudioBinding>() {

    /**
     * Holds the LightData entries shown on screen; the same list is sent by download and saved as
     * JSON after every star change or successful list load.
     */
    private val mAdapter = LocalEffectAdapter(arrayListOf())
    override fun getLayoutId() = R.layout.activity_audio
    /**
     * True from a successful list request until the end-of-list frame, so acknowledge frames
     * arriving meanwhile do not hide the loading dialog.
     */
    var isDataLoading = false

    /**
     * 当前选择模式
     */
    var currentSelect = 0
    /**
     * Non-null while a detail fragment is showing; it gates item clicks and receives mark updates
     * from changSelectData.
     */
    var audioFragment: AudioLookFragment? = null
    /**
     * Code received from the device, kept here until the end-of-list frame reports success and it
     * can be stored.
     */
    var fileCode = 0
    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.sound_font))
        mDataBinding.adapter = mAdapter
        getAppViewModel().bytes.clear()
        getCode()
        // AUDIO_UPLOAD is set by changSelectData and cleared after a successful download, so a
        // blue button marks star changes not yet sent.
        val isShow = getAppViewModel().mSp.getBoolean(SpCommon.AUDIO_UPLOAD)
        if (isShow) {
            findViewById<Button>(R.id.btn_download).setBackgroundResource(R.drawable.shape_rect_blue_r15)
        } else {
            findViewById<Button>(R.id.btn_download).setBackgroundResource(R.drawable.shape_rect_white_r15)
        }
    }

    /**
     * The reply is not handled here; it arrives later as a 03 18 frame in createObserver. A failed
     * write only hides the loading dialog.
     */
    private fun getCode() {
        BleUtils.write(Command.AUDIO_FILE_CODE, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
            }

            override fun onBoolWriteFail() {
                dismissLoading()
            }
        })
    }


    override fun initListener() {
        super.initListener()
        setNoRepeatClick(
            findViewById<Button>(R.id.btn_download),
            findViewById<Button>(R.id.btn_reset)
        ) {
            when (it.id) {
                R.id.btn_download -> {
                    NormalAlertDialog.Builder(this@AudioActivity)
                        .setContentText(getString(R.string.sound_download_tip))
                        .setLeftButtonText(getString(R.string.cancel))
                        .setRightButtonText(getString(R.string.ok))
                        .setOnclickListener(object : DialogOnClickListener {
                            override fun clickLeftButton(view: View?) {
                            }

                            override fun clickRightButton(view: View?) {
                                // The MTU is raised to the packet length plus 3 bytes of BLE ATT
                                // header, e.g. 240 gives 243, and the download starts only once
                                // the MTU change succeeds.
                                BleUtils.setBleMtu(
                                    getAppViewModel().packDataLength + 3,
                                    object : BleMtuChangedCallback() {
                                        override fun onSetMTUFailure(exception: BleException) {
                                            toast(this@AudioActivity, getString(R.string.set_mtu_error))
                                        }

                                        override fun onMtuChanged(mtu: Int) {
                                            showLoading(getString(R.string.uploading))
                                            vm.download(this@AudioActivity,mAdapter.data,object :BoolWriteListener{
                                                override fun onBoolWriteSuccess() {
                                                    // Marks the download as waiting, so the next
                                                    // acknowledge frame with status 01 runs the
                                                    // download-complete branch.
                                                    currentSelect = 1
                                                }

                                                override fun onBoolWriteFail() {
                                                    dismissLoading()
                                                }

                                            })
                                        }
                                    })
                            }
                        }).build()
                        .show()
                }
                R.id.btn_reset -> {
                    NormalAlertDialog.Builder(this@AudioActivity)
                        .setContentText("Perform this operation to restore the optical effect factory Settings")
                        .setLeftButtonText("cancel")
                        .setRightButtonText("ok")
                        .setOnclickListener(object : DialogOnClickListener {
                            override fun clickLeftButton(view: View?) {

                            }

                            override fun clickRightButton(view: View?) {
                                BleUtils.write(Command.VOICE_RESET, object : BoolWriteListener {
                                    override fun onBoolWriteSuccess() {
                                        // Marks the reset as waiting, so the next acknowledge
                                        // frame with status 01 calls resetData.
                                        currentSelect = 2
                                    }

                                    override fun onBoolWriteFail() {
                                        dismissLoading()
                                    }
                                })
                            }
                        }).build()
                        .show()
                }
            }
        }
        // A click highlights the entry and opens its detail view; the size check ignores positions
        // past the end of the data.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (position < mAdapter.data.size) {
                val data = mAdapter.data[position]
                mAdapter.selectPos = position
                mAdapter.notifyDataSetChanged()
                // At most one detail fragment is opened; later clicks only move the highlight
                // until resetFragment clears the reference.
                if (audioFragment == null) {
                    audioFragment = AudioLookFragment(data)
                    audioFragment?.showNow(supportFragmentManager, "AudioLookFragment")
                }
            }
        }
    }

    /**
     * Clearing the reference lets the next item click open a new detail fragment.
     */
    fun resetFragment() {
        audioFragment = null
    }

    override fun createObserver() {
        getAppViewModel().readRes.observe(this) {
            // Only frames starting with 55 AA are handled; byte 3 picks the frame kind and byte 4
            // its sub-kind or status.
            if (it.isNotEmpty() && it[0] == 0x55.toByte() && it[1] == 0xaa.toByte()) {
                // 99 is the acknowledge frame for a download or reset, and byte 4 equal to 01
                // means success.
                if (it[3] == 0x99.toByte()) {
                    //标记返回
                    if (!isDataLoading) {
                        // Skipped while list entries are still arriving, so the dialog stays until
                        // the end-of-list frame.
                        dismissLoading()
                    }
                    if (it[4] == 0x01.toByte()) {
                        when (currentSelect) {
                            //下载完成，MTU恢复为23
                            1 -> {
                                BleUtils.setBleMtu(23, object : BleMtuChangedCallback() {
                                    override fun onMtuChanged(mtu: Int) {
                                    }

                                    override fun onSetMTUFailure(exception: BleException) {}
                                })
                                toast(this,getString(R.string.successful))
                                findViewById<Button>(R.id.btn_download).setBackgroundResource(R.drawable.shape_rect_white_r15)
                                getAppViewModel().mSp.put(SpCommon.AUDIO_UPLOAD, false)
                                dismissLoading()
                            }
                            //恢复出厂设置
                            2 -> {
                                resetData()
                            }

                        }
                        // Cleared after any successful acknowledge so a later one is not handled
                        // as the same action; a failed status leaves it set.
                        currentSelect = 0
                    }
                } else if (it[3] == 0x03.toByte() && it[4] == 0x18.toByte()) {
                    //返回文件更新code
                    val code = it[5].toInt() and (0xff)
                    if (code != getAppViewModel().mSp.getInt(SpCommon.AUDIO_FILE_CODE)) {
                        fileCode = code
                        //请求列表数据
                        BleUtils.write(Command.AUDIO_GET_FILE, object : BoolWriteListener {
                            override fun onBoolWriteSuccess() {
                                isDataLoading = true
                            }

                            override fun onBoolWriteFail() {
                                dismissLoading()
                                isDataLoading = false
                            }
                        })
                    } else {
                        val jsonStr = getAppViewModel().mSp.getString(SpCommon.AUDIO_DATA)
                        loge(jsonStr, "本地数据")
                        // Cleared first so a repeated code reply does not add the cached entries
                        // twice.
                        mAdapter.data.clear()
                        mAdapter.addData(
                            GsonUtils.fromJson<MutableList<LightData>>(
                                jsonStr,
                                object : TypeToken<MutableList<LightData>>() {}.type
                            )
                        )
                        dismissLoading()
                    }

                } else if (it[3] == 0x40.toByte() && it[4] == 0x00.toByte()) {
                    //接收列表数据
                    val len = it[2]
                    //获取编号与名字
                    val id = it[5].toInt() and (0xff)
                    val sb = StringBuilder()
                    var i = 7
                    // The name runs from byte 7 up to byte len + 3, exclusive: with len 12, bytes
                    // 7 to 14 give 8 characters. Indexes past the frame end are skipped.
                    while (i < len + 7 - 4) {
                        if (i < it.size) {
                            sb.append(TransformUtils.asciiToString(it[i].toString(16)))
                        }
                        i++
                    }
                    // Byte 6 equal to 01 means the device already has this entry starred.
                    val select = it[6] == 0x01.toByte()
                    val data = LightData(id.toString(), sb.toString(), select)
                    // Entries are appended in arrival order; the list was emptied by resetData
                    // only, not by the code reply that asked for it.
                    mAdapter.addData(data)
                } else if (it[3] == 0x4A.toByte() && it[4] == 0x00.toByte()) {
                    //数据发送完毕
                    val isSuccess = it[5] == 0x01.toByte()
                    // The code and list are saved only after an end-of-list frame whose status
                    // byte is 01. A list cut off midway, or ended with a failure status, is
                    // therefore never cached under the new code.
                    if (isSuccess) {
                        getAppViewModel().mSp.put(SpCommon.AUDIO_FILE_CODE, fileCode)
                        getAppViewModel().mSp.put(SpCommon.AUDIO_DATA, GsonUtils.toJson(mAdapter.data))
                    }
                    // Clearing the flag lets later acknowledge frames hide the loading dialog
                    // again.
                    dismissLoading()
                    isDataLoading = false
                    toast(this,getString(if (isSuccess) R.string.successful else R.string.failure))

                }else if (it[2] == 0x06.toByte() && it[3] == 0x01.toByte()) {
                    // A frame with length byte 06 and kind 01 stores MOVE_OPEN as whether byte 4
                    // is 12.
                    getAppViewModel().mSp.put(SpCommon.MOVE_OPEN, it[4] == 0x12.toByte())
                }
            }
        }
    }

    /**
     * Empties the list and cache and stores code -1, then asks for the code again, so the next
     * code reply always triggers a fresh list request.
     */
    private fun resetData() {
        mAdapter.data.clear()
        getAppViewModel().mSp.put(SpCommon.AUDIO_DATA, "")
        getAppViewModel().mSp.put(SpCommon.AUDIO_FILE_CODE, -1)
        getCode()
    }


    /**
     * Starring is capped at vm.maxNum: starred entries move to the top and unstarred ones to the
     * end. The blue button, the upload flag and the JSON save after both branches run for every
     * call, including the over-limit case.
     */
    fun changSelectData(data: LightData, select: Boolean) {
        if (select) {
            // With maxNum 5 and five entries already starred, a sixth star only shows the limit
            // toast and leaves the entry unchanged.
            if (mAdapter.data.filter { it.isSelect }.size >= vm.maxNum) {
                toast(this,getString(R.string.max_over_tip))
            } else {
                data.isSelect = select
                // Removing and reinserting at index 0 moves the entry to the top of the list.
                mAdapter.remove(data)
                mAdapter.addData(0, data)
                toast(this,getString(R.string.star))
                audioFragment?.setMark(select)
            }
        } else {
            data.isSelect = select
            mAdapter.remove(data)
            mAdapter.addData( data)
            toast(this, getString(R.string.unstar))
            audioFragment?.setMark(select)
        }
        findViewById<Button>(R.id.btn_download).setBackgroundResource(R.drawable.shape_rect_blue_r15)
        getAppViewModel().mSp.put(SpCommon.AUDIO_UPLOAD, true)
        getAppViewModel().mSp.put(SpCommon.AUDIO_DATA,GsonUtils.toJson(mAdapter.data))
    }


}
