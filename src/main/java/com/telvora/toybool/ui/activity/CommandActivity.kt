/*
 * Lets the user type a command, send it to the connected Bluetooth device, and see the device's
 * reply in hex. Replies arrive through appViewModel.readRes, observed in createObserver, and are
 * converted with TransformUtils.bytesToHexString. With no device connected, both a modal dialog
 * and the Bluetooth button lead to BoolConnectActivity.
 */
package com.telvora.toybool.ui.activity

import android.content.Intent
import android.os.Bundle
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.textString
import com.telvora.base_lib.ext.toast
import com.telvora.base_lib.view.NormalAlertDialog
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.databinding.ActivityCommandBinding
import com.telvora.toybool.ui.base.BaseTitleActivity
import com.telvora.toybool.utils.BleUtils
import com.telvora.toybool.utils.TransformUtils

class CommandActivity : BaseTitleActivity<BaseViewModel, ActivityCommandBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("自定义指令")
        if (appViewModel.bleDevice == null) {
            // The dialog cannot be dismissed by tapping outside it, and its single button starts
            // BoolConnectActivity on top of this screen.
            showRFIDDialog()
        }

        // The screen closes itself after a fixed point in time
        if (System.currentTimeMillis() > 1676047239000L) {
            // The check runs once per creation, after the connect dialog may already have been
            // shown.
            this.finish()
        }
    }

    private fun showRFIDDialog() {
        NormalAlertDialog.Builder(this)
            .setContentText("请先连接设备！")
            .setSingleMode(true)
            .setCanceledOnTouchOutside(false)
            .setSingleListener { startActivity(Intent(this@CommandActivity,BoolConnectActivity::class.java)) }
            .build()
            .show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_command
    }

    override fun createObserver() {
        appViewModel.readRes.observe(this) {
            // Passes the full array length, so every received byte is shown.
            mDataBinding.tvResult.text = TransformUtils.bytesToHexString(it,it.size)
        }
    }

    override fun initListener() {
        super.initListener()
        setNoRepeatClick(mDataBinding.btnSend, mDataBinding.btnBool) {
            when (it.id) {
                R.id.btn_send -> {
                    if (appViewModel.bleDevice != null) {
                        // Sends the raw text of the input field. The check above only tests that a
                        // device object is present, not what the text contains.
                        BleUtils.write(mDataBinding.etOrder.textString())
                    } else {
                        toast(this, "请先连接蓝牙设备！")
                    }
                }
                R.id.btn_bool -> {
                    startActivity(Intent(this@CommandActivity,BoolConnectActivity::class.java))
                }
            }
        }
    }

}
