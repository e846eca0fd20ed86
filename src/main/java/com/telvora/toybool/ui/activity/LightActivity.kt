/*
 * Shows the list of blade light effects kept on a Bluetooth device and caches that list in shared
 * preferences. On start it sends LIGHT_FILE_CODE, and every reply arrives on appViewModel.readRes,
 * where createObserver dispatches it by header and command bytes. If the device's file code
 * matches the cached one, the saved JSON list is shown. Otherwise LIGHT_GET_FILE streams one
 * effect per frame into the adapter until a completion frame saves the list and the code together.
 * Download and factory reset go through confirmation dialogs, starring goes through
 * LightLookFragment, and leaving sends EXIT_LIGHT.
 */
package com.telvora.toybool.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.toast
import com.telvora.base_lib.view.DialogOnClickListener
import com.telvora.base_lib.view.NormalAlertDialog
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.bean.LightData
import com.telvora.toybool.common.Command
import com.telvora.toybool.common.SpCommon
import com.telvora.toybool.databinding.ActivityLightBinding
import com.telvora.toybool.listener.BoolWriteListener
import com.telvora.toybool.ui.adapter.LocalEffectAdapter
import com.telvora.toybool.ui.base.BaseTitleActivity
import com.telvora.toybool.ui.fragment.LightLookFragment
import com.telvora.toybool.ui.listener.LightEffectListener
import com.telvora.toybool.ui.viemodel.LocalEffectVM
import com.telvora.toybool.utils.BleUtils
import com.telvora.toybool.utils.TransformUtils

class LightActivity : BaseTitleActivity<LocalEffectVM, ActivityLightBinding>() {

    val mAdapter: LocalEffectAdapter = LocalEffectAdapter(arrayListOf())

    // 0:常规运行 1:下载 2:恢复出厂
    var currentSelect = 0

    /**
     * Holds the code from a 0x02/0x09 frame that differed from the cache. It is persisted only
     * when the 0x2a completion frame arrives, so an interrupted transfer keeps the old code and
     * forces a reload next time.
     */
    var fileCode = 0

    /**
     * True from a successful LIGHT_GET_FILE write until the completion frame or a write failure;
     * while it is set, 0x99 status frames do not dismiss the loading indicator.
     */
    var isDataLoading = false

    /**
     * Set when an item click opens the effect sheet and cleared only by resetFragment. While it is
     * non-null, clicks move the highlighted row but open no second sheet, and star changes are
     * mirrored to it through setMark.
     */
    var lightFragment: LightLookFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_light

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("Blade Effect")
        mDataBinding.adapter = mAdapter
        appViewModel.bytes.clear()
        getCode()
    }

    /**
     * Asks the device for its effect file code. The answer comes back later as a 0x02/0x09 frame
     * in createObserver, so a successful write needs no action here and only a failed write
     * dismisses the loading indicator.
     */
    private fun getCode() {

        BleUtils.write(
            Command.LIGHT_FILE_CODE,
            object : BoolWriteListener {
                override fun onBoolWriteFail() {
                    dismissLoading()
                }

                override fun onBoolWriteSuccess() {

                }

            }
        )

    }

    override fun initListener() {
        super.initListener()

        arrayOf(
            findViewById<View>(R.id.tv_toolbar_left),
            findViewById<View>(R.id.btn_download),
            findViewById<View>(R.id.btn_reset),
        ).setNoRepeatClick {
            when (it.id) {
                R.id.tv_toolbar_left -> {
                    exitDialog()
                }
                // 下载
                R.id.btn_download -> {

                    NormalAlertDialog.Builder(this)
                        .setContentText("Execute this operation,the lower system will reboot.")
                        .setLeftButtonText("CANCEL")
                        .setRightButtonText("OK")
                        .setOnclickListener(object : DialogOnClickListener {
                            override fun clickLeftButton(view: View?) {}
                            override fun clickRightButton(view: View?) {
                                // The adapter's list is passed in its current displayed order, so
                                // starred items sit first; currentSelect becomes 1 only once the
                                // write succeeds.
                                vm.download(mAdapter.data, object : BoolWriteListener {
                                    override fun onBoolWriteSuccess() {
                                        currentSelect = 1
                                    }

                                    override fun onBoolWriteFail() {

                                        dismissLoading()
                                    }
                                })
                            }

                        })
                        .build().show()
                }
                // 重置
                R.id.btn_reset -> {

                    NormalAlertDialog.Builder(this)
                        .setContentText("Perform this operation to restore the optical effect factory Settings")
                        .setLeftButtonText("CANCEL")
                        .setRightButtonText("OK")
                        .setOnclickListener(object : DialogOnClickListener {
                            override fun clickLeftButton(view: View?) {}
                            override fun clickRightButton(view: View?) {
                                // After a successful LIGHT_RESET write, currentSelect = 2 marks
                                // the next 0x99 frame with status 1 as the reset acknowledgement,
                                // which then clears the cache and reloads the list.
                                BleUtils.write(
                                    Command.LIGHT_RESET,
                                    object : BoolWriteListener {
                                        override fun onBoolWriteSuccess() {
                                            currentSelect = 2
                                        }

                                        override fun onBoolWriteFail() {

                                            dismissLoading()
                                        }
                                    }
                                )
                            }

                        })
                        .build().show()


                }

            }

        }

        mAdapter.setOnItemClickListener { _, _, i ->

            if (i < mAdapter.data.size) {
                val data: LightData = mAdapter.data[i]
                mAdapter.selectPos = i
                mAdapter.notifyDataSetChanged()

                if (lightFragment == null)
                    // Star toggles made in the sheet come back through changSelectData, which
                    // reorders and saves the list.
                    LightLookFragment(data, object : LightEffectListener {
                        override fun onEffectSelectChange(data: LightData, select: Boolean) = changSelectData(data, select)
                    }).also { lightFragment = it }
                        .showNow(supportFragmentManager, "LightLookFragment")

            }

        }

    }

    fun resetFragment() {
        lightFragment = null
    }

    override fun createObserver() {
        // Frames start with 0x55 0xAA, and any other header is ignored. Bytes 3 and 4 select the
        // command, except for the move-state frame, which is recognised by bytes 2 and 3.
        appViewModel.readRes.observe(this) {

            // 55AA
            val size = it.size
            if (size == 0) return@observe
            val code: Byte = it[0]
            if (code != 0x55.toByte()) return@observe
            else if (it[1] != 0xaa.toByte()) return@observe

            // Status frame: byte 4 is 1 for success and 2 for failure. A success clears and
            // reloads the list only when a reset is pending (currentSelect == 2).
            if (it[3] == 0x99.toByte()) {
                if (!isDataLoading) dismissLoading()

                if (it[4] == 1.toByte() && currentSelect == 2) {
                    currentSelect = 0
                    resetData()
                }
                else if (it[4] == 2.toByte()) {
                    toast(this, getString(R.string.failure))

                }

            } else if (it[3] == 0x02.toByte() && it[4] == 0x09.toByte()) {
                // The code is masked to 0..255, so the -1 stored by resetData can never match it
                // and always forces a fresh download.
                val c = it[5].toInt() and 0xFF
                if (c != appViewModel.mSp.getInt(SpCommon.LIGHT_FILE_CODE)) {
                    fileCode = c
                    BleUtils.write(
                        Command.LIGHT_GET_FILE,
                        object : BoolWriteListener {
                            override fun onBoolWriteSuccess() {
                                isDataLoading = true
                            }

                            override fun onBoolWriteFail() {

                                dismissLoading()
                                isDataLoading = false
                            }
                        }
                    )
                } else {
                    // Cached path: the saved JSON list replaces the adapter contents without any
                    // further request to the device.
                    val json = appViewModel.mSp.getString(SpCommon.LIGHT_DATA)
                    mAdapter.data.clear()
                    mAdapter.addData(
                        GsonUtils.fromJson<MutableList<LightData>>(
                            json,
                            object : TypeToken<List<LightData>>() {}.type
                        )
                    )
                    dismissLoading()
                }
            } else if (it[3] == 0x30.toByte() && it[4] == 0x10.toByte()) {
                // Effect frame: byte 2 is the length, byte 5 the effect index, byte 6 the starred
                // flag, and the name starts at byte 7. For example, length 8 gives end 11, so
                // bytes 7 to 10 form a four-character name; indexes past the array end are
                // skipped.
                val no = it[2]
                val index = it[5].toInt() and 0xFF

                val write = StringBuilder()

                val end = no + 7 - 4
                for (i in 7 until end)
                    if (i < it.size)
                        // Each byte is turned into its hex text and passed to
                        // TransformUtils.asciiToString to append one character of the name.
                        write.append(TransformUtils.asciiToString(it[i].toString(16)))

                val light = LightData(
                    index.toString(),
                    write.toString(),
                    it[6] == 1.toByte()
                )

                mAdapter.addData(light)
            } else if (it[3] == 0x02.toByte() && it[4] == 0x2a.toByte()) {
                // Completion frame: the code and the list are written together, so the next
                // 0x02/0x09 comparison matches the list actually stored.
                appViewModel.mSp.put(SpCommon.LIGHT_FILE_CODE, fileCode)
                appViewModel.mSp.put(SpCommon.LIGHT_DATA, GsonUtils.toJson(mAdapter.data))
                dismissLoading()
                isDataLoading = false
                toast(this, "complete!")
            } else if (it[2] == 0x06.toByte() && it[3] == 0x01.toByte()) {
                // Stores whether byte 4 equals 0x12 as the MOVE_OPEN preference.
                appViewModel.mSp.put(SpCommon.MOVE_OPEN, it[4] == 0x12.toByte())
            }


        }
    }

    // 重置数据
    private fun resetData() {
        // Wipes the list and the cached JSON, then sets the file code to -1 so the following
        // getCode reply cannot match the cache and the effect file is downloaded again.
        mAdapter.data.clear()
        appViewModel.mSp.put(SpCommon.LIGHT_DATA, "")
        appViewModel.mSp.put(SpCommon.LIGHT_FILE_CODE, -1)
        getCode()

    }

    /**
     * Starring first counts the items already starred; with a vm.maxNum of 3 and three starred, a
     * fourth is refused with a toast. An accepted star moves to the top and an unstar moves to the
     * end. The list is saved to LIGHT_DATA in every case, including a refusal.
     */
    fun changSelectData(data: LightData, select: Boolean) {

        if (select) {
            var num = 0
            mAdapter.data.forEach { if (it.isSelect) num++ }

            if (num >= vm.maxNum)
                toast(this, "Maximum number is exceeded, one needs to be removed!")
            else {
                data.isSelect = select
                mAdapter.remove(data)
                mAdapter.addData(0, data)
                toast(this, "Star")

                lightFragment?.setMark(select)
            }
        } else {
            data.isSelect = select
            mAdapter.remove(data)
            mAdapter.addData(data)
            toast(this, "unStar")

            lightFragment?.setMark(select)
        }

        appViewModel.mSp.put(SpCommon.LIGHT_DATA, GsonUtils.toJson(mAdapter.data))

    }

    /**
     * Sends EXIT_LIGHT without a listener and finishes at once, without waiting for the write
     * result.
     */
    fun exitDialog() {
        BleUtils.write(
            Command.EXIT_LIGHT
        )

        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A back-key press is routed through exitDialog and consumed, so the EXIT_LIGHT write is
        // issued before the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {

            exitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
