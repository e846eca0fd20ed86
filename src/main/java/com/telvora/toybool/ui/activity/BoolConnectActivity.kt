/*
 * Scans for Bluetooth LE devices with the FastBle BleManager, lists those whose name contains
 * FORCEPARK, and connects to the one the user taps. bleMacs and the adapter's data hold the same
 * devices, so each mac is listed once. resetSearch refills both with just the device currently
 * connected in appViewModel. A scan runs for 10 seconds, and startScanTime gates the search button
 * so that a new scan starts only after that window. A successful connection marks the MCU version
 * as PRO and closes the screen after 500 ms.
 */
package com.telvora.toybool.ui.activity

import android.os.Bundle
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.toast
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.common.Constant
import com.telvora.toybool.databinding.ActivityBoolConnectBinding
import com.telvora.toybool.listener.BoolConnectListener
import com.telvora.toybool.ui.adapter.BoolSearchAdapter
import com.telvora.toybool.ui.base.BaseTitleActivity
import com.telvora.toybool.utils.BleUtils
import java.util.Timer
import java.util.TimerTask

class BoolConnectActivity : BaseTitleActivity<BaseViewModel, ActivityBoolConnectBinding>() {
    /**
     * Set only when the first scan starts in initView. While it stays zero, because Bluetooth was
     * unavailable, the search button's 10 second check always passes.
     */
    private var startScanTime = 0L
    private val mAdapter = BoolSearchAdapter(ArrayList())
    /**
     * Mac addresses already shown in the list, used to drop repeated scan results for the same
     * device.
     */
    private val bleMacs = mutableListOf<String>()

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.bluetooth_search))
        mDataBinding.adapter = mAdapter
        // Default scan rules are installed first and replaced by the 10 second rule below when
        // Bluetooth is supported and enabled.
        val scanRuleConfig = BleScanRuleConfig.Builder().build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        if (!BleManager.getInstance().isSupportBle) {
            toast(this, getString(R.string.bluetooth_not_supported))
        } else if (!BleManager.getInstance().isBlueEnable) {
            toast(this, getString(R.string.please_turn_on_the_bluetooth_module_first))
        } else {
            val scanRuleConfig = BleScanRuleConfig.Builder()
                .setScanTimeOut(10000)
                .build()
            BleManager.getInstance().initScanRule(scanRuleConfig)
            startScanTime = System.currentTimeMillis()
            search()
        }
        // Runs whether or not a scan started. It lists the connected device, if any, and records
        // its mac so the scan does not add it a second time.
        resetSearch()
    }

    private fun search() {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
            }

            override fun onScanning(bleDevice: BleDevice?) {
                if (bleDevice == null) return
                if (bleDevice.name == null) return
                // Only list not yet seen devices whose name contains FORCEPARK
                if (bleDevice.name.contains("FORCEPARK") && !bleMacs.contains(bleDevice.mac)) {
                    bleMacs.add(bleDevice.mac)
                    mAdapter.addData(bleDevice)
                }
            }

            override fun onScanFinished(scanResultList: List<BleDevice?>?) {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bool_connect
    }

    override fun createObserver() {
    }

    override fun initListener() {
        super.initListener()
        setNoRepeatClick(mDataBinding.btnSearch) {
            when (it.id) {
                R.id.btn_search -> {
                    // Example: a tap 4000 ms after the scan began only shows the scanning toast,
                    // while a tap at 12000 ms clears the list and scans again.
                    if ((System.currentTimeMillis() - startScanTime) > 10000L) {
                        resetSearch()
                        search()
                    } else {
                        toast(this, getString(R.string.bluetooth_scanning))
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val bleDevice = mAdapter.data[position]
            if (appViewModel.bleDevice != null) {
                // Tapping the connected device disconnects it
                if (bleDevice.mac == appViewModel.bleDevice?.mac) {
                    // Code 0 drops the current link, and notifying the row lets the adapter redraw
                    // it in its disconnected state.
                    BleUtils.clearConnected(0)
                    mAdapter.notifyItemChanged(position)
                    return@setOnItemClickListener
                }
            }
            showLoading(getString(R.string.bluetooth_connecting))
            // Any other existing connection is cleared before the new connect, so the new link
            // does not sit beside the old one.
            if (appViewModel.bleDevice != null) {
                BleUtils.clearConnected(0)
            }
            BleUtils.reConnectTime = 3
            val selectedDevice = mAdapter.data[position]
            BleUtils.connect(selectedDevice, object : BoolConnectListener {
                override fun boolConnectResult(address: String, name: String) {
                    appViewModel.mcuVersion = Constant.VERSION.PRO
                    appViewModel.mcuVersionObserver.postValue(Constant.VERSION.PRO)
                    // finish is delayed by 500 ms on a Timer thread, while dismissLoading runs
                    // right away.
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            finish()
                        }
                    }, 500)
                    dismissLoading()
                }

                override fun boolConnectFail(exception: BleException?) {
                    toast(this@BoolConnectActivity, getString(R.string.connect_fail_please_try_again))
                    // Uses -1 after a failed connect, where the user's own disconnect uses 0.
                    BleUtils.clearConnected(-1)
                    dismissLoading()
                }
            })
            // Scanning stops as soon as a connect is requested; the search button can start it
            // again once the 10 second window has passed.
            BleManager.getInstance().cancelScan()
        }
    }

    private fun resetSearch() {
        bleMacs.clear()
        mAdapter.data.clear()
        appViewModel.bleDevice?.let {
            mAdapter.addData(it)
            bleMacs.add(it.mac)
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onStop() {
        // The cancel is only attempted while Bluetooth is on, so leaving the screen stops any scan
        // still running.
        if (BleManager.getInstance().isBlueEnable) {
            BleManager.getInstance().cancelScan()
        }
        super.onStop()
    }

}
