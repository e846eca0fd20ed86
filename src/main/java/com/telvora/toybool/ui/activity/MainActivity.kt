/*
 * Main screen of the app. On creation it drops any open BLE links, hides the toolbar and asks for
 * location permissions, plus Bluetooth permissions on API 31 and above. It then turns motion mode
 * off in the shared prefs and either prompts the user to pair a device or scans for the last saved
 * MAC and connects to it. Taps on the rows open the feature screens, and a bus status event and
 * the MCU version LiveData refresh the device name and version labels. Pressing back twice within
 * 2 seconds closes every activity, and on destroy it sends an exit command before tearing down the
 * BLE manager.
 */
package com.telvora.toybool.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telvora.base_lib.app.ActivityManger
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.ext.loge
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.toast
import com.telvora.base_lib.view.NormalAlertDialog
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.common.Command
import com.telvora.toybool.common.Constant
import com.telvora.toybool.common.SpCommon
import com.telvora.toybool.databinding.ActivityMainBinding
import com.telvora.toybool.ui.base.BaseTitleActivity
import com.telvora.toybool.utils.BleUtils
import pub.devrel.easypermissions.EasyPermissions

class MainActivity : BaseTitleActivity<BaseViewModel, ActivityMainBinding>() {
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always only shows the toast.
     */
    var exitTime: Long = 0

    /**
     * Kept mutable because requestPermission appends the Bluetooth permissions to this list on
     * newer API levels.
     */
    private val permissionArr = mutableListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    val REQUEST_PERMISSION = 0x01  //权限请求码



    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Disconnects first so that the auto-connect below starts with no live link.
        BleManager.getInstance().disconnectAllDevice()
        setToolbarVisible(View.GONE)
        requestPermission()
        appViewModel.mSp.put(SpCommon.MOVE_OPEN, false)//关闭运动模式
        autoConnect()
    }

    private fun autoConnect() {
        // A saved MAC means a device was connected before; an empty value means first use, so the
        // user is sent to pairing instead of a scan.
        if (appViewModel.mSp.getString(SpCommon.BOOL_MAC).isEmpty()) {
            //未连接过，显示连接弹窗
            findViewById<TextView>(R.id.tv_bool).text = getString(R.string.bluetooth_name)
            showRFIDDialog()
        } else {
            //连接过直接连接最后的设备
            searchAndConnect()
        }
    }
    private fun searchAndConnect() {
        // The scan rule matches only the saved MAC and stops after 5000 ms.
        val scanRuleConfig: BleScanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceMac(appViewModel.mSp.getString(SpCommon.BOOL_MAC))
            .setAutoConnect(true)
            .setScanTimeOut(5000)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {

            }

            override fun onScanning(bleDevice: BleDevice?) {
                // Stops scanning at the first reported device; because the rule filters by MAC,
                // this device is the saved one.
                BleManager.getInstance().cancelScan()
                if (bleDevice != null) {
                    loge("名称：" + bleDevice.name + " mac：" + bleDevice.mac, "onScanning")
                    BleUtils.reConnectTime = 999
                    BleUtils.connect(bleDevice)
                }
            }

            // If nothing is found before the timeout, nothing else happens here: the label keeps
            // its default text and no retry is made.
            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
            }

        })
    }

    private fun showRFIDDialog() {
        // The dialog cannot be dismissed by touching outside it; its only button opens the pairing
        // screen.
        val dialog = NormalAlertDialog.Builder(this)
            .setSingleButtonText(getString(R.string.yes))
            .setContentText(getString(R.string.ble_connect_tip))
            .setSingleMode(true)
            .setCanceledOnTouchOutside(false)
            .setSingleListener {
                startActivity(Intent(this, BoolConnectActivity::class.java))
            }
            .build()
        dialog.show()
    }

    override fun initListener() {
        super.initListener()
        // One handler serves all seven views and picks the action by view id, with
        // setNoRepeatClick guarding against repeated taps.
        setNoRepeatClick(findViewById(R.id.tv_exit),
            findViewById(R.id.rl_ble),
            findViewById(R.id.rl_saber),
            findViewById(R.id.iv_blade_effect_up), findViewById(R.id.rl_sound),findViewById(R.id.btn_reset),findViewById(R.id.rl_data)
        ) {
            when (it.id) {
                R.id.tv_exit -> {
                    exit()
                }
                R.id.rl_ble -> {
                    startActivity(Intent(this, BoolConnectActivity::class.java))
                }
                R.id.rl_saber -> {
                    startActivity(Intent(this, ActionMoveActivity::class.java))
                }
                R.id.iv_blade_effect_up -> {
                    startActivity(Intent(this, BladeEffectActivity::class.java))
                }
                R.id.rl_sound -> {
                    startActivity(Intent(this, AudioActivity::class.java))
                }
                R.id.btn_reset -> {
                    startActivity(Intent(this, FactoryResetActivity::class.java))
                }
                R.id.rl_data ->{
                    startActivity(Intent(this,ParamAdjustActivity::class.java))
                }
            }
        }
    }

    override fun createObserver() {
        // The Int payload is ignored; the label is read from appViewModel.bleDevice and falls back
        // to the default Bluetooth name when no device is set.
        LiveEventBus.get(SpCommon.LIVE_BOOL_STATUS, Int::class.java).observe(this) {
            if (appViewModel.bleDevice != null) {
                val bleDevice = appViewModel.bleDevice
                if (bleDevice != null) {
                    findViewById<TextView>(R.id.tv_bool).text =
                        bleDevice.name
                }
            } else {
                findViewById<TextView>(R.id.tv_bool).text = getString(R.string.bluetooth_name)
            }
        }
        appViewModel.mcuVersionObserver.observe(this) {
            // Only PRO_v2 shows "Pro2"; every other version value clears the label.
            if(it == Constant.VERSION.PRO_v2){
                mDataBinding.tvVersion.text = "Pro2"
            }else{
                mDataBinding.tvVersion.text = ""
            }
        }
    }

    private fun requestPermission() {
        // API 31 (Android 12) added runtime permissions for Bluetooth scanning, advertising and
        // connecting.
        if (Build.VERSION.SDK_INT >= 31) {
            permissionArr.addAll(arrayListOf(Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_ADVERTISE,Manifest.permission.BLUETOOTH_CONNECT))
        }
        if (!EasyPermissions.hasPermissions(this, *permissionArr.toTypedArray())) {
            requestAndCall()
        }
    }

    private fun requestAndCall() { //请求权限
        if (!EasyPermissions.hasPermissions(this, *permissionArr.toTypedArray())) {
            // Asks for the whole list, shows the permission_grant rationale text, and passes
            // REQUEST_PERMISSION as the request code.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_grant),
                REQUEST_PERMISSION,
                *permissionArr.toTypedArray()
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (event!!.action) {
                KeyEvent.ACTION_DOWN -> {
                    // Example: with exitTime 0, a press at 10000 ms shows the toast and sets
                    // exitTime to 10000; a press at 11500 ms (1500 ≤ 2000) exits; a press at 12500
                    // ms (2500 > 2000) shows the toast again.
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        toast(this, getString(R.string.exit))
                        exitTime = System.currentTimeMillis()
                    } else {
                        exit()
                    }
                    // Returning true consumes the back key, so the default handling does not close
                    // just this activity.
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Order matters: EXIT is written while the link is still open, then the connection state
        // is cleared, and only then is BleManager destroyed.
        BleUtils.write(Command.EXIT)
        BleUtils.clearConnected()
        BleManager.getInstance().destroy()
        super.onDestroy()
    }

    fun exit() {
        // Finishes the activities tracked by ActivityManger, then every activity in this task's
        // affinity.
        ActivityManger.finishAllActivity()
        finishAffinity()

    }
}
