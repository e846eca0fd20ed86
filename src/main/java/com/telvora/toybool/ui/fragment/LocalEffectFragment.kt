/*
 * Lists the light effects stored on a Bluetooth device, caches that list as JSON in shared
 * preferences, and sends commands to upload the user's selections, restore factory settings or
 * delete a file. At start, or when the activity's EffectVM reports a change, getCode asks the
 * device for its file code. The reply reaches createObserver through appViewModel.readRes and
 * decides whether the cached list is reused or the list is fetched entry by entry. Button and
 * delete actions write a command and record it in currentCommand, so the shared 0x99
 * acknowledgement can be routed to the right follow-up step.
 */
package com.telvora.toybool.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.exception.BleException
import com.google.gson.reflect.TypeToken
import com.telvora.base_lib.ext.loge
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.toast
import com.telvora.base_lib.view.DialogOnClickListener
import com.telvora.base_lib.view.NormalAlertDialog
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.bean.LightData
import com.telvora.toybool.common.Command
import com.telvora.toybool.common.SpCommon
import com.telvora.toybool.databinding.FragmentLocalEffectBinding
import com.telvora.toybool.ext.dismissLoadingExt
import com.telvora.toybool.listener.BoolWriteListener
import com.telvora.toybool.ui.adapter.LocalEffectAdapter
import com.telvora.toybool.ui.base.BaseFragment
import com.telvora.toybool.ui.listener.LightEffectListener
import com.telvora.toybool.ui.viemodel.EffectVM
import com.telvora.toybool.ui.viemodel.LocalEffectVM
import com.telvora.toybool.utils.BleUtils
import java.util.Timer
import kotlin.concurrent.schedule

class LocalEffectFragment : BaseFragment<LocalEffectVM, FragmentLocalEffectBinding>() {

    val actVm: EffectVM by activityViewModels()

    /**
     * Starts empty; rows come only from the cached JSON or from 0x30/0x10 file-entry packets.
     */
    private val mAdapter: LocalEffectAdapter = LocalEffectAdapter(arrayListOf(), true)
    /**
     * Keeps the last opened preview dialog so changSelectData can update its mark after a star or
     * unstar.
     */
    var lightFragment :LightLookFragment? = null
    /**
     * Set only after the command write succeeds, and put back to 0 once a 0x01 acknowledgement is
     * handled, so an acknowledgement with nothing pending matches no branch of the when.
     */
    var currentCommand = 0  //当前是什么操作 1为下载 2为恢复出厂设置 3为删除
    /**
     * While true, the 0x99 acknowledgement branch leaves the loading dialog open; it is cleared by
     * the 0x2A completion packet or by a failed file request write.
     */
    var isDataLoading = false //是否正在下载
    /**
     * Device code from the latest code reply; it is written to preferences only on the 0x2A
     * completion packet, so an interrupted transfer keeps the old stored code and the next code
     * reply fetches again.
     */
    var fileCode = 0
    /**
     * One timer shared by every code-request timeout; onDetach cancels it.
     */
    val mTimer = Timer()

    override fun getLayoutId(): Int = R.layout.fragment_local_effect

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.adapter = mAdapter
        getCode()
        // Blue marks selections not yet uploaded; changSelectData sets the flag and a successful
        // upload acknowledgement clears it.
        if (appViewModel.mSp.getBoolean(SpCommon.EFFECT_UPLOAD)) {
            requireView().findViewById<Button>(R.id.btn_download).setBackgroundResource(R.drawable.shape_rect_blue_r15)
        } else {
            requireView().findViewById<Button>(R.id.btn_download).setBackgroundResource(R.drawable.shape_rect_white_r15)
        }
    }

    /**
     * Refreshes only when the page becomes visible while attached and the activity model reports
     * local changes; passing false skips both the loading dialog and the 5 s timeout.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (isAdded) {
                if (actVm.localHasChange) {
                    //本页处于显示状态才需要刷新
                    getCode(false)
                }
            }
        }
    }

    /**
     * The answer to this write is handled in createObserver's 0x02/0x09 branch. With shouLoading
     * true, a 5000 ms task shows a failure dialog if that branch has not cleared vm.isGettingCode
     * by then and the fragment is still visible.
     */
    private fun getCode(shouLoading: Boolean = true) {
        BleUtils.write(Command.LIGHT_FILE_CODE, object : BoolWriteListener {
            override fun onBoolWriteSuccess() {
                // The write can be confirmed after the fragment has left its screen.
                if (shouLoading && isAdded) {
                    vm.isGettingCode = true
                    showLoading(getString(R.string.getting_code))
                    // The task runs on the timer's background thread, so the dialog work is posted
                    // to the UI thread.
                    mTimer.schedule(5000) {
                        if (vm.isGettingCode && isVisible) {
                            ThreadUtils.runOnUiThread {
                                dismissLoading()
                                NormalAlertDialog.Builder(requireActivity())
                                    .setContentText(getString(R.string.get_code_fail))
                                    .setSingleMode(true)
                                    .setCanceledOnTouchOutside(false)
                                    .setSingleListener {}
                                    .build().show()
                            }
                            vm.isGettingCode = false
                        }
                    }
                }
            }

            override fun onBoolWriteFail() {
            }

        })
    }

    override fun onDetach() {
        // Drops any pending timeout task so it cannot run after the fragment is detached.
        mTimer.cancel()
        super.onDetach()
    }

    override fun initListener() {

        setNoRepeatClick(requireView().findViewById<Button>(R.id.btn_download), requireView().findViewById<Button>(R.id.btn_reset)) {
            when (it.id) {
                R.id.btn_download -> {
                    NormalAlertDialog.Builder(requireActivity())
                        .setContentText(getString(R.string.the_saber_will_restart_after_downloading))
                        .setLeftButtonText(getString(R.string.cancel))
                        .setRightButtonText(getString(R.string.ok))
                        .setOnclickListener(object : DialogOnClickListener {
                            override fun clickRightButton(view: View?) {
                                // Each BLE write carries at most MTU minus the 3-byte ATT header,
                                // so packDataLength + 3 lets one packet of packDataLength bytes
                                // fit. The upload starts only after the device confirms the new
                                // MTU.
                                BleUtils.setBleMtu(appViewModel.packDataLength + 3, object : BleMtuChangedCallback() {
                                    override fun onSetMTUFailure(exception: BleException?) {
                                        toast(getString(R.string.set_mtu_error))
                                    }

                                    override fun onMtuChanged(mtu: Int) {
                                        showLoading(getString(R.string.uploading))
                                        // The current rows go to vm.download in adapter order,
                                        // which changSelectData keeps as starred rows first.
                                        vm.download(mAdapter.data, object : BoolWriteListener {
                                            override fun onBoolWriteSuccess() {
                                                // The next 0x01 acknowledgement then restores the
                                                // MTU, clears the pending-upload marker and closes
                                                // the loading dialog.
                                                currentCommand = 1
                                            }

                                            // No reply follows a failed write: the loading
                                            // dialog closes and the MTU goes back to 23 here.
                                            override fun onBoolWriteFail() {
                                                dismissLoading()
                                                // 23 is the BLE default MTU; a failure to restore it
                                                // is ignored.
                                                BleUtils.setBleMtu(23, object : BleMtuChangedCallback() {
                                                    override fun onSetMTUFailure(exception: BleException?) {}

                                                    override fun onMtuChanged(mtu: Int) {}
                                                })
                                            }
                                        })
                                    }
                                })
                            }

                            override fun clickLeftButton(view: View?) {

                            }
                        })
                        .build()
                        .show()

                }

                R.id.btn_reset -> {
                    NormalAlertDialog.Builder(requireActivity())
                        .setContentText(getString(R.string.perform_this_operation_to_restore_the_optical_effect_factory_settings))
                        .setLeftButtonText(getString(R.string.cancel))
                        .setRightButtonText(getString(R.string.ok))
                        .setOnclickListener(object : DialogOnClickListener {
                            override fun clickRightButton(view: View?) {
                                // After a success acknowledgement, branch 2 of createObserver
                                // calls resetData, which clears the cache and reads the code
                                // again.
                                BleUtils.write(Command.LIGHT_RESET, object : BoolWriteListener {
                                    override fun onBoolWriteSuccess() {
                                        //恢复重置，把selectPos改为-1
                                        mAdapter.selectPos = -1
                                        currentCommand = 2
                                    }

                                    override fun onBoolWriteFail() {}
                                })
                            }

                            override fun clickLeftButton(view: View?) {

                            }
                        })
                        .build()
                        .show()
                }
            }
        }


        //条目点击监听
        mAdapter.setOnItemClickListener { _, _, position ->
            if (position < mAdapter.data.size) {
                val data = mAdapter.data[position]
                // showNow opens the preview dialog at once; its star callback goes to
                // changSelectData, which updates this dialog through lightFragment.
                lightFragment =LightLookFragment(data,object :LightEffectListener
                {

                    override fun onEffectSelectChange(data: LightData, select: Boolean) {
                        changSelectData(data,select)
                    }

                }).apply { showNow(this@LocalEffectFragment.childFragmentManager,"LightLookFragment") }
                val oldPos = mAdapter.selectPos
                // 记录选中的条目位置
                mAdapter.selectPos = position
                // The old and new rows are notified, then the whole list is redrawn; oldPos is -1
                // after a factory reset.
                mAdapter.notifyItemChanged(oldPos)
                mAdapter.notifyItemChanged(mAdapter.selectPos)
                mAdapter.notifyDataSetChanged()

            }

        }
        // Registers the delete icon so its taps reach the child-click listener below instead of
        // the row click.
        mAdapter.addChildClickViewIds(R.id.iv_delete)

        // A delete tap first highlights the row and then asks for confirmation; the row is removed
        // only when the device acknowledges.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val data = mAdapter.data[position]
            val oldPos = mAdapter.selectPos
            mAdapter.selectPos = position
            mAdapter.notifyItemChanged(oldPos)
            mAdapter.notifyItemChanged(mAdapter.selectPos)
            mAdapter.notifyDataSetChanged()
            when (view.id) {
                R.id.iv_delete -> {
                        NormalAlertDialog.Builder(requireActivity())
                            .setContentText(getString(R.string.warning_the_file_will_be_deleted_from_the_sdcard_and_cannot_be_restored))
                            .setLeftButtonText(getString(R.string.cancel))
                            .setRightButtonText(getString(R.string.ok))
                            .setOnclickListener(object : DialogOnClickListener {
                                override fun clickRightButton(view: View?) {
                                    BleUtils.write(vm.deleteLocalEffectCommand(data.code), object : BoolWriteListener {
                                        override fun onBoolWriteSuccess() {
                                            // Branch 3 of the acknowledgement removes the row at
                                            // this saved index.
                                            vm.deletePos = position
                                            showLoading(getString(R.string.delete_file))
                                            currentCommand = 3
                                        }

                                        override fun onBoolWriteFail() {}
                                    })
                                }

                                override fun clickLeftButton(view: View?) {

                                }
                            })
                            .build()
                            .show()

                }
            }
        }


    }

    override fun createObserver() {
        // Every device reply passes through here. Frames must start with 0x55 0xAA; byte 3,
        // together with byte 4 or byte 2, picks the message kind. For example, 55 AA xx 99 01 is a
        // success acknowledgement for whatever currentCommand records.
        appViewModel.readRes.observe(this) {
            if (it.isNotEmpty() && it[0].toInt() == 0x55 && it[1] == 0xAA.toByte()) {
                if (it[3] == 0x99.toByte()) {
                    //正在下载文件时不关闭加载框
                    if (!isDataLoading)
                        // Acknowledgements close the loading dialog unless a file-list transfer is
                        // still running.
                        dismissLoadingExt()
                    // Byte 4 is the status: 0x01 runs the follow-up for currentCommand, while 0x02
                    // only shows a failure toast and leaves currentCommand set.
                    if (it[4].toInt() == 0x01) {
                        when (currentCommand) {
                            1 -> {
                                //下载完了之后要重刷MTU为23
                                BleUtils.setBleMtu(23, object : BleMtuChangedCallback() {
                                    override fun onSetMTUFailure(exception: BleException?) {}

                                    override fun onMtuChanged(mtu: Int) {}

                                })
                                toast(getString(R.string.successful))
                                // The upload is done, so the pending-upload marker is cleared both
                                // on screen and in preferences.
                                requireView().findViewById<Button>(R.id.btn_download).setBackgroundResource(R.drawable.shape_rect_white_r15)
                                appViewModel.mSp.put(SpCommon.EFFECT_UPLOAD, false)
                                dismissLoading()
                            }

                            2 -> {
                                resetData()
                            }

                            3 -> {
                                // -1 means no delete is pending, so a repeated acknowledgement
                                // removes nothing.
                                if (vm.deletePos != -1) {
                                    mAdapter.removeAt(vm.deletePos)
                                    vm.deletePos = -1
                                }
                                toast(getString(R.string.successful))
                                dismissLoading()
                            }
                        }
                        currentCommand = 0
                    } else if (it[4].toInt() == 0x02) {
                        toast(getString(R.string.failure))
                    }
                }
                //读取设备端的code
                else if (it[3].toInt() == 0x02 && it[4].toInt() == 0x09) {
                    vm.isGettingCode = false
                    dismissLoading()
                    // Masking gives 0..255. For example, byte 0xC8 becomes 200 rather than -56, so
                    // it compares correctly with the stored int.
                    val deviceCode = it[5].toInt() and 0xff
                    val localCode = appViewModel.mSp.getInt(SpCommon.LIGHT_FILE_CODE)
                    // The list is cleared in both cases; either the cached JSON or the file-entry
                    // packets refill it.
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    loge(deviceCode.toString(), "设备code")
                    loge(localCode.toString(), "本地code")
                    if (deviceCode != localCode) {
                        fileCode = deviceCode
                        //如果文件状态不一致，则开始下载文件
                        BleUtils.write(Command.LIGHT_GET_FILE, object : BoolWriteListener {
                            override fun onBoolWriteSuccess() {
                                showLoading(getString(R.string.downloading))
                                isDataLoading = true
                            }

                            override fun onBoolWriteFail() {
                                isDataLoading = false
                            }
                        })
                    } else {
                        //state一致，则直接从本地取数据就行
                        val json = appViewModel.mSp.getString(SpCommon.LIGHT_DATA)
                        val listType = object : TypeToken<List<LightData>>() {}.type
                        // The cached JSON is written by the 0x2A branch, by changSelectData and by
                        // resetData.
                        mAdapter.addData(GsonUtils.fromJson<List<LightData>>(json, listType))

                    }
                } else if (it[3].toInt() == 0x30 && it[4].toInt() == 0x10) {
                    //读取文件内容
                    val len = it[2]
                    val deviceCode = it[5].toInt() and 0xff
                    loge(deviceCode.toString(), "itemCode")
                    val bs = ArrayList<Byte>()
                    // Byte 2 is the length, byte 5 the code, byte 6 the selected flag, and the
                    // name starts at byte 7. Indices run from 7 until len + 3, so len 10 reads
                    // bytes 7..12, six name bytes; indices past the array end are skipped.
                    for (i in 7 until len + 7 - 4) {
                        if (i < it.size) {
                            bs.add(it[i])
                        }
                    }
                    val name = String(bs.toByteArray(), Charsets.UTF_8)
                    // The code is kept as decimal text, so 200 becomes "200".
                    val local = deviceCode.toString()
                    val select = it[6].toInt() == 0x01
                    val data = LightData(local, name, select)
                    mAdapter.addData(data)
                } else if (it[3].toInt() == 0x02 && it[4].toInt() == 0x2A) {
                    //下载完成的指令
                    appViewModel.mSp.put(SpCommon.LIGHT_FILE_CODE, fileCode)
                    val json = GsonUtils.toJson(mAdapter.data)
                    appViewModel.mSp.put(SpCommon.LIGHT_DATA, json)
                    isDataLoading = false
                    toast(getString(R.string.successful))
                    dismissLoading()
                } else if (it[2].toInt() == 0x06 && it[3].toInt() == 0x01) {
                    // A length byte of 0x06 with type 0x01 stores whether byte 4 equals 0x12 under
                    // MOVE_OPEN.
                    appViewModel.mSp.put(SpCommon.MOVE_OPEN, it[4].toInt() == 0x12)
                }
                else if (it[3].toInt() == 0x02 && it[4] == 0xFF.toByte()) {
                    dismissLoading()
                    NormalAlertDialog.Builder(
                        requireActivity()
                    )
                        .setSingleButtonText(getString(R.string.yes))
                        .setContentText(getString(R.string.in_develop))
                        .setSingleMode(true)
                        .setCanceledOnTouchOutside(false)
                        .setSingleListener {
                            requireActivity().finish()
                        }
                        .build()
                        .show()
                }
            }
        }
    }

    /**
     * 恢复出厂，则清除数据，清除code等操作
     */
    private fun resetData() {
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        appViewModel.mSp.put(SpCommon.LIGHT_DATA, "")
        // -1 never equals a masked device code (0..255), so the reply to the following getCode
        // always starts a fresh file fetch.
        appViewModel.mSp.put(SpCommon.LIGHT_FILE_CODE, -1)
        getCode()
    }

    override fun lazyLoadData() {
    }

    /**
     * Starring is refused once the starred rows reach vm.maxNum. For example, with maxNum 3 and 3
     * rows starred, only the toast appears. A starred row moves to the top and an unstarred one to
     * the bottom.
     */
    fun changSelectData(data: LightData,select:Boolean) {
        if (select) {
            val count = mAdapter.data.count { it.isSelect }
            //使用了多少个灯效
            if (count >= vm.maxNum) {
                toast(getString(R.string.maximum_number_is_exceeded_one_needs_to_be_removed))
            } else {
                data.isSelect = select
                mAdapter.remove(data)
                mAdapter.addData(0, data)
                toast(getString(R.string.star))
                lightFragment?.setMark(select)
            }

        } else {
            data.isSelect = select
            mAdapter.remove(data)
            mAdapter.addData(data)
            toast(getString(R.string.unstar))
            lightFragment?.setMark(select)
        }
        // Runs for every call: marks an upload as pending and rewrites the cached list in its
        // current order.
        requireView().findViewById<Button>(R.id.btn_download).setBackgroundResource(R.drawable.shape_rect_blue_r15)
        appViewModel.mSp.put(SpCommon.EFFECT_UPLOAD, true)
        appViewModel.mSp.put(SpCommon.LIGHT_DATA, GsonUtils.toJson(mAdapter.data))
    }

}
