/*
 * Shows one tab of blade effects, either the public list (tab 0) or the user's own list (tab 1),
 * with paged refresh and load-more. From each item the user can preview an effect, delete it, or
 * send it to the connected Bluetooth LE device. Sending is a chain driven by device replies that
 * arrive in appViewModel.readRes: a code request, a file download, a begin frame, chunked packet
 * writes at a raised MTU, an end frame, and then the readme text. currentCommand records which
 * step the last write started, so each acknowledgement frame can be routed to the next step.
 * Upload chunks and counters live in the view model and are shared by the IO loop, the timer
 * thread and the cancel path.
 */
package com.telvora.toybool.ui.fragment

import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.exception.BleException
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telvora.base_lib.ext.loge
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.toast
import com.telvora.base_lib.network.exception.AppException
import com.telvora.base_lib.view.DialogOnClickListener
import com.telvora.base_lib.view.NormalAlertDialog
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.common.Command
import com.telvora.toybool.databinding.FragmentBladeEffectBinding
import com.telvora.toybool.ext.setDialogProgress
import com.telvora.toybool.listener.BoolWriteListener
import com.telvora.toybool.listener.FileUploadListener
import com.telvora.toybool.listener.ResponseProgressListener
import com.telvora.toybool.net.retrofit.RetrofitFactory
import com.telvora.toybool.ui.activity.EffectEditorActivity
import com.telvora.toybool.ui.activity.LoginActivity
import com.telvora.toybool.ui.activity.PreviewActivity
import com.telvora.toybool.ui.adapter.BladeEffectAdapter
import com.telvora.toybool.ui.base.BaseFragment
import com.telvora.toybool.ui.viemodel.BladeEffectVM
import com.telvora.toybool.ui.viemodel.EffectVM
import com.telvora.toybool.utils.BleUtils
import com.telvora.toybool.utils.ProgressDialogUtils
import java.util.Timer
import kotlin.concurrent.schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BladeEffectFragment(): BaseFragment<BladeEffectVM, FragmentBladeEffectBinding>() {

    // The tab travels in the arguments, so a page that the system rebuilds keeps its tab.
    constructor(position: Int) : this() { arguments = Bundle().apply { putInt("position", position) } }

    /**
     * requireArguments throws if the fragment was created through the no-argument constructor
     * without arguments being set afterwards.
     */
    val position get() = requireArguments().getInt("position")

    /**
     * Shared with the host activity; after a successful readme upload its localHasChange flag is
     * set so the activity can tell the device content changed.
     */
    val actVm by activityViewModels<EffectVM>()

    /**
     * The second argument is true only on tab 1; it is fixed when the adapter is first used.
     */
    val mAdapter by lazy { BladeEffectAdapter(arrayListOf(), position == 1) }

    /**
     * Cached while shown so repeated taps reuse one dialog; the dismiss listener sets it back to
     * null.
     */
    var mDeleteDialog: NormalAlertDialog? = null
    var mFullDialog: NormalAlertDialog? = null

    /**
     * Page numbers start at 1; page 1 replaces the list contents and higher pages append to them.
     */
    var page = 1

    /**
     * Step marker for the send chain: 0x10 is idle, 0x11 is set after the begin frame is written,
     * 0x12 after the end frame and 0x13 after the readme. Each device acknowledgement is matched
     * against this value.
     */
    var currentCommand = 0x10

    @Volatile var isSending = false

    /**
     * Read once when the fragment is built, so later changes to packDataLength are not picked up.
     * For example, a packDataLength of 244 gives 237-byte chunks.
     */
    var singleSendCount = appViewModel.packDataLength - 7
    /**
     * One timer runs every delayed task: packet pacing, the cancel frame and the end and readme
     * timeouts. Each task cancels only itself after it runs.
     */
    private val timer = Timer()

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.adapter = mAdapter
        mDataBinding.position = position
    }

    override fun initListener() {
        // Opening the editor requires a login; otherwise the login screen opens instead.
        setNoRepeatClick(requireView().findViewById<Button>(R.id.btn_editor)) {
            when(it.id) {
                R.id.btn_editor -> {
                    if(appViewModel.isLogin) {
                        startActivity(Intent(requireActivity(), EffectEditorActivity::class.java))
                    } else {
                        startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    }
                }
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnRefreshListener {
            // Clearing currentPos on refresh stops the click handler from restyling a row index
            // that belonged to the old list.
            mAdapter.currentPos = -1
            page = 1
            loadData()
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnLoadMoreListener {
            page++
            loadData()
        }

        mAdapter.addChildClickViewIds(R.id.btn_preview, R.id.btn_use, R.id.btn_delete)
        // The handler restyles the previously selected row only when its view is on screen,
        // because getViewByPosition returns null otherwise. It then marks the tapped row as
        // current.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = mAdapter.data[position]

            if(mAdapter.currentPos != -1) {
                mAdapter.getViewByPosition(mAdapter.currentPos, R.id.root)?.setBackgroundResource(R.drawable.shape_btn_normal)
            }
            mAdapter.currentPos = position
            mAdapter.notifyItemChanged(position)


            when(view.id) {
                R.id.btn_use -> {
                    // An empty array re-notifies the readRes observer, which ignores empty frames.
                    // This discards any earlier frame before the new request.
                    appViewModel.readRes.value = byteArrayOf()
                    NormalAlertDialog.Builder(requireActivity())
                        .setContentText(getString(R.string.close_tip))
                        .setLeftButtonText(getString(R.string.cancel))
                        .setRightButtonText(getString(R.string.ok))
                        .setOnclickListener(object : DialogOnClickListener {
                            override fun clickRightButton(view: View?) {
                                vm.currentDownloadData = null
                                // selectItemData is kept because sendReadme later reads its desc,
                                // after the upload has finished.
                                vm.selectItemData = bean
                                //向设备获取数据code
                                BleUtils.write(Command.CURRENT_UPLOAD_CODE, object: BoolWriteListener{
                                    override fun onBoolWriteSuccess() {
                                        showLoading(getString(R.string.getting_code))
                                        currentCommand = 0x10
                                    }

                                    override fun onBoolWriteFail() {}
                                })
                            }

                            override fun clickLeftButton(view: View?) {}
                        })
                        .build()
                        .show()
                }

                R.id.btn_delete -> {
                    // The click listener captures bean and position when the dialog is built.
                    // Clearing the dialog on dismiss makes the next delete build a new one with
                    // the current row.
                    if (mDeleteDialog == null) {
                        mDeleteDialog = NormalAlertDialog.Builder(requireActivity())
                            .setContentText(getString(R.string.delete_tip))
                            .setLeftButtonText(getString(R.string.cancel))
                            .setRightButtonText(getString(R.string.ok))
                            .setOnclickListener(object : DialogOnClickListener {
                                override fun clickRightButton(view: View?) {
                                    // On success deleteRes returns this position, and the observer
                                    // removes that row.
                                    vm.delete(bean.id, position)
                                }

                                override fun clickLeftButton(view: View?) {}
                            })
                            .setDismissListener {
                                mDeleteDialog = null
                            }
                            .build()
                    }
                    mDeleteDialog?.show()
                }

                R.id.btn_preview -> {
                    PreviewActivity.startActivity(requireActivity(), bean.id.toString())
                }
            }
        }
    }


    /**
     * Both tabs observe the same readRes stream, so vm.isVisibleToUser lets only the visible tab
     * act on device frames. isAdded guards against calls that arrive before the fragment is
     * attached.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isAdded) {
            //当前Fragment 与用户是否可见状态发生变化
            vm.isVisibleToUser = isVisibleToUser
        }
    }


    override fun onStop() {
        super.onStop()
        loge("onStop")
        //取消当前网络请求
        RetrofitFactory.getDispatcher().cancelAll()

        // uploadMaxCount is above zero only while a chunk upload is running, so leaving the screen
        // cancels it and sends the cancel frame to the device.
        if(vm.uploadMaxCount > 0) {
            uploadCancel()
        }
    }

    override fun createObserver() {
        //接口返回-公共库数据
        vm.publicRes.observe(this) {
            // For page 1 the list is cleared before addData, so a refresh replaces the rows rather
            // than stacking them.
            if(page == 1) {
                mAdapter.data.clear()
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadMore()
            }

            mAdapter.addData(it)
        }

        //接口返回-我的发布
        vm.mineRes.observe(this) {
            if(page == 1) {
                mAdapter.data.clear()
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadMore()
            }

            mAdapter.addData(it)
        }

        //接口返回-加载错误
        vm.loadError.observe(this) {
            if(page == 1) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadMore()
            }
        }

        //删除成功
        vm.deleteRes.observe(this) {
            // The value emitted here is the adapter position that was passed to vm.delete.
            toast(getString(R.string.successful))
            mAdapter.removeAt(it)
        }

        //下载文件完成
        vm.downloadData.observe(this) {
            loge(vm.uploadCodeHexString, "上传code")
            // The begin frame wraps the upload code in a fixed hex template. Its acknowledgement,
            // matched under state 0x11, starts the chunk upload.
            BleUtils.write("55AA0602C001${vm.uploadCodeHexString}0000AA", object : BoolWriteListener{
                override fun onBoolWriteSuccess() {
                    currentCommand = 0x11
                }

                override fun onBoolWriteFail() { }
            })
        }

        //登录状态发生变化
        appViewModel.loginRes.observe(this) {
            dismissLoading()
            // A login reloads only tab 1. Every other case just stops the refresh animation.
            if(it && position == 1) {
                loadData()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
            }
        }


        // Frames start with 0x55 0xAA. Bytes 3 to 5 with values 0x02 0xC0 0x05 carry the upload
        // code in byte 6, and bytes 3 to 4 with values 0x99 0x01 are a plain acknowledgement.
        appViewModel.readRes.observe(this) { bytes ->
            if(bytes.isNotEmpty() && bytes[0].toInt() == 0x55 && bytes[1] == 0xAA.toByte()) {
                //是当前显示
                if(vm.isVisibleToUser) {
                    if(bytes[3].toInt() == 0x02 && bytes[4] == 0xC0.toByte() && bytes[5].toInt() == 0x05) {
                        dismissLoading()
                        //sdk已满
                        if(bytes[6].toInt() == 0) {
                            if(mFullDialog == null) {
                                mFullDialog = NormalAlertDialog.Builder(requireActivity())
                                    .setContentText(getString(R.string.sdk_full_tip))
                                    .setLeftButtonText(getString(R.string.cancel))
                                    .setRightButtonText(getString(R.string.ok))
                                    .setOnclickListener(object : DialogOnClickListener {
                                        override fun clickRightButton(view: View?) {

                                        }

                                        override fun clickLeftButton(view: View?) {}
                                    })
                                    .build()
                            }
                            mFullDialog?.show()
                        } else {
                            vm.uploadFileCode = bytes[6]
                            showLoading(vm.getDownloadTip())
                            vm.downloadData(object : ResponseProgressListener{
                                override fun onResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                                    // The progress callback may run off the main thread, so the
                                    // dialog text is updated on Main. For example, 512 of 2048
                                    // bytes read formats as "25".
                                    lifecycleScope.launch {
                                        withContext(Dispatchers.Main) {
                                            val format = String.format("%.0f", (bytesRead.toFloat() / contentLength.toFloat() * 100))
                                            setDialogProgress(vm.getDownloadTip(format))
                                        }
                                    }
                                }
                            })
                        }
                    } else if(bytes[3] == 0x99.toByte() && bytes[4].toInt() == 0x01) {
                        // The acknowledgement goes to whichever step currentCommand names. 0x11
                        // starts the chunk upload, 0x12 moves on to the readme, and 0x13 finishes
                        // the chain and lowers the MTU back to 23.
                        when(currentCommand) {
                            0x11 -> {
                                dismissLoading()
                                startUpload()
                            }

                            //上传结束返回
                            0x12 -> {
                                //有选中数据，继续上传readme
                                ProgressDialogUtils.dismiss()
                                vm.selectItemData?.apply {
                                    showLoading(getString(R.string.upload_readme_file))
                                    sendReadme()
                                }
                            }

                            0x13 -> {
                                toast(getString(R.string.successful))
                                dismissLoading()
                                actVm.localHasChange = true
                                setBleMtu(23, object : BleMtuChangedCallback() {
                                    override fun onSetMTUFailure(exception: BleException?) {
                                        loge("mtu设置失败")
                                    }

                                    override fun onMtuChanged(mtu: Int) {
                                        loge("mtu设置成功，当前分包大小：$mtu")
                                    }
                                })
                            }

                            else -> {
                                currentCommand = 0x10
                            }
                        }
                        // The reset after every acknowledgement consumes it. A pending 3 s or 5 s
                        // timeout then finds 0x10 and does nothing.
                        currentCommand = 0x10
                    }
                }
            }
        }
    }

    private fun startUpload() {
        // The MTU is raised before any chunk is sent. If it cannot be set, the upload never starts
        // and a toast is shown.
        setBleMtu(appViewModel.packDataLength + 3, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException?) {
                loge("mtu设置失败")
                toast(getString(R.string.set_mtu_error))
            }

            override fun onMtuChanged(mtu: Int) {
                loge("mtu设置成功，当前分包大小：$mtu")
                ProgressDialogUtils.show(requireActivity(), vm.getUploadTip("0"), object: FileUploadListener{
                    override fun onUploadCancel() {
                        uploadCancel()
                    }
                })
                lifecycleScope.launch {
                    BleManager.getInstance().requestConnectionPriority(appViewModel.bleDevice, BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                    // Packets start 200 ms after the high-priority request rather than right away.
                    delay(200)
                    upload()
                }
            }
        })
    }

    private fun uploadCancel() {
        toast(getString(R.string.upload_cancel))
        // The list is cleared under the same lock the upload loop uses to read it. The loop's next
        // getOrNull then returns null and it breaks.
        synchronized(vm.uploadByteArr) { vm.uploadByteArr.clear() }
        vm.uploadMaxCount = 0
        currentCommand = 0x10
        isSending = false
        // After 100 ms the device is sent the view model's cancel frame, from the timer thread.
        timer.schedule(100) {
            BleUtils.write(vm.cancelCommand.toByteArray())
            this.cancel()
        }
    }

    private suspend fun upload() {
        withContext(Dispatchers.IO) {
            // If there is no downloaded data, or it is empty, nothing is sent and the MTU stays
            // raised.
            val data = vm.currentDownloadData
            if(data != null && data.isNotEmpty()) {
                loge(data.size.toString(), "总数据长度")
                vm.uploadByteArr.clear()
                val dataArr = arrayListOf<Byte>()
                for(byte in data) {
                    dataArr.add(byte)
                    // A 500-byte file with 237-byte chunks is split into 237, 237 and 26 bytes, so
                    // uploadMaxCount is 3.
                    if(dataArr.size == singleSendCount) {
                        // A copy is stored because dataArr is cleared and reused for the next
                        // chunk. The last partial chunk is not reused, so it is added directly.
                        vm.uploadByteArr.add(ArrayList(dataArr))
                        dataArr.clear()
                    }
                }
                if(dataArr.size > 0) {
                    vm.uploadByteArr.add(dataArr)
                }
                vm.uploadMaxCount = vm.uploadByteArr.size
                vm.uploadIndex = 0
                // This loop spins on the IO thread until the timer clears isSending, so packets go
                // out at least 70 ms apart. uploadCancel or a failed write sets uploadMaxCount to
                // 0, which ends the loop early; a cancel that empties the list after that check ends
                // it too.
                while(vm.uploadIndex < vm.uploadMaxCount) {
                    if(!isSending) {
                        isSending = true
                        val binData = synchronized(vm.uploadByteArr) { vm.uploadByteArr.getOrNull(vm.uploadIndex) } ?: break
                        // uploadIndex is increased only after uploadBin returns, so the progress
                        // in the write callback reflects the count at the time that callback runs.
                        uploadBin(binData)
                        vm.uploadIndex++
                        timer.schedule(70) {
                            isSending = false
                            this.cancel()
                        }
                    }
                }
                // This runs however the loop ended. endUpload then sends the end frame only if
                // uploadMaxCount is still above zero, which is not the case after a cancel or a
                // failed write.
                setBleMtu(23, object: BleMtuChangedCallback(){
                    override fun onSetMTUFailure(exception: BleException?) {
                        loge("mtu设置失败")
                        toast(getString(R.string.set_mtu_error))
                        ProgressDialogUtils.dismiss()
                    }

                    override fun onMtuChanged(mtu: Int) {
                        loge("mtu设置成功，当前分包大小：$mtu")
                        BleManager.getInstance().requestConnectionPriority(appViewModel.bleDevice, BluetoothGatt.CONNECTION_PRIORITY_BALANCED)
                        endUpload()
                    }
                })
            }
        }
    }

    private fun uploadBin(binData: List<Byte>) {
        // vm.sendBinCommand turns the raw chunk into the frame that is written.
        val list = vm.sendBinCommand(binData)
        BleUtils.write(list.toByteArray(), object: BoolWriteListener {
            override fun onBoolWriteSuccess() {
                // For example, 1 of 3 chunks gives "33".
                val format = String.format("%.0f", (vm.uploadIndex.toFloat() / vm.uploadMaxCount.toFloat() * 100))
                ProgressDialogUtils.setProgress(vm.getUploadTip(format))
            }

            override fun onBoolWriteFail() {
                // Setting uploadMaxCount to 0 stops the upload loop, and endUpload then skips the
                // end frame.
                vm.uploadMaxCount = 0
                ProgressDialogUtils.dismiss()
            }
        }, false, true)
    }

    private fun endUpload() {
        if(vm.uploadMaxCount > 0) {
            // Zeroing this first means a later onStop does not send a cancel, and the end frame is
            // written only once.
            vm.uploadMaxCount = 0
            BleUtils.write("55AA0602C003${vm.uploadCodeHexString}0000AA", object: BoolWriteListener{
                override fun onBoolWriteSuccess() {
                    currentCommand = 0x12

                    // If no acknowledgement resets the state within 3 s, the upload is reported as
                    // failed. A timely acknowledgement changes currentCommand, so this check does
                    // nothing.
                    timer.schedule(3000) {
                        if(currentCommand == 0x12) {
                            currentCommand = 0x10
                            ProgressDialogUtils.dismiss()
                            toast(getString(R.string.upload_fail))
                        }
                        this.cancel()
                    }
                }

                override fun onBoolWriteFail() {
                    ProgressDialogUtils.dismiss()
                }

            })
        }
    }

    private fun sendReadme() {
        // The readme is sent at the raised MTU again, because the chunk upload lowered it to 23
        // before the end frame.
        setBleMtu(appViewModel.packDataLength + 3, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException?) {
                loge("mtu设置失败")
                toast(getString(R.string.set_mtu_error))
                dismissLoading()
            }

            override fun onMtuChanged(mtu: Int) {
                loge("开始上传readme文件")

                vm.selectItemData?.let { bean ->
                    //readme命令发送
                    val list = vm.sendReadmeCommand(bean.desc.toByteArray(Charsets.UTF_8))
                    BleUtils.write(list.toByteArray(), object : BoolWriteListener {
                        override fun onBoolWriteSuccess() {
                            currentCommand = 0x13

                            // This is the same timeout pattern as the end frame: 5 s without an
                            // acknowledgement for state 0x13 reports a readme failure.
                            timer.schedule(5000) {
                                if(currentCommand == 0x13) {
                                    currentCommand = 0x10
                                    dismissLoading()
                                    toast(getString(R.string.upload_readme_fail))
                                }
                                this.cancel()
                            }
                        }

                        override fun onBoolWriteFail() {
                            dismissLoading()
                        }

                    }, false)
                }
            }
        })
    }

    override fun lazyLoadData() {

        // Called through BaseFragment's lazy-load hook, so the first page loads from there rather
        // than in initView.
        loadData()
    }


    /**
     * 加载数据
     */
    private fun loadData() {
        // Tab 1 opens the login screen instead of loading when no user is logged in. Positions
        // other than 0 and 1 load nothing.
        when(position) {
            0 -> {
                vm.getPublishedList(page)
            }

            1 -> {
                if (!appViewModel.isLogin) {
                    startActivity(Intent(context, LoginActivity::class.java))
                } else {
                    vm.getMyList(page)
                }
            }
        }
    }

    fun setBleMtu(mtu: Int, callback: BleMtuChangedCallback) {
        // With no bleDevice the callback is never invoked, so whatever step the caller placed in
        // onMtuChanged does not run.
        appViewModel.bleDevice?.let {
            BleManager.getInstance().setMtu(it, mtu, callback)
        }
    }

    override fun errorResponse(it: AppException) {
        super.errorResponse(it)
        // Only the refresh animation is stopped here; load-more completion is handled by the
        // loadError observer.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
    }

    override fun getLayoutId(): Int = R.layout.fragment_blade_effect
}
