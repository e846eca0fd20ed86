/*
 * Wraps FastBle's BleManager around one app-wide connection whose device and UUIDs live in
 * appViewModel. connect hands a successful link to onConnectSuccess, which finds the fff0 service,
 * records the notify and write characteristics and the device, then subscribes to notifications
 * and sends Command.BLE_CONNECTED after short delays. write sends through that recorded device and
 * characteristic, and a failed write tears the link down and reconnects. reConnectTime is shared
 * by write and connect: 999 arms retries, each attempt that starts lowers it, and a successful
 * connection resets it to 0. Notification bytes gather in appViewModel.bytes until a whole 55 AA
 * frame can be posted to readRes.
 */
package com.telvora.toybool.utils

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.BleLog
import com.clj.fastble.utils.HexUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telvora.base_lib.app.appContext
import com.telvora.base_lib.ext.loge
import com.telvora.base_lib.ext.toast
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.common.Command
import com.telvora.toybool.common.Constant
import com.telvora.toybool.common.SpCommon
import com.telvora.toybool.listener.BoolConnectListener
import com.telvora.toybool.listener.BoolWriteListener
import java.util.Locale
import java.util.Timer
import java.util.UUID
import kotlin.concurrent.schedule

object BleUtils {

    /**
     * 连接失败后尝试重连次数
     */
    var reConnectTime=0
    /**
     * 写入指令
     */
    fun write(commandStr: String, listener: BoolWriteListener? = null,  enableSplit: Boolean = false){
        // hexStringToBytes turns the hex text into bytes; when it yields null the method returns
        // without sending anything and without calling the listener.
        val bs = HexUtil.hexStringToBytes(commandStr)
        write(bs ?: return, listener, enableSplit)
    }

    /**
     * 写入指令
     */
    fun write(
        command: ByteArray,
        listener: BoolWriteListener? = null,
        enableSplit: Boolean = false,
        sendNextWhenLastSuccess: Boolean = true,
        intervalBetweenTwoPackage: Long = 0
    ) {
        // The device, service and write characteristic all come from appViewModel as filled by
        // onConnectSuccess, while enableSplit, sendNextWhenLastSuccess and
        // intervalBetweenTwoPackage go to BleManager unchanged.
        if (appViewModel.bleDevice != null) {
            BleManager.getInstance().write(
                appViewModel.bleDevice,
                "${appViewModel.serviceUuid}",
                "${appViewModel.writeCharacterUuid}",
                command, enableSplit, sendNextWhenLastSuccess, intervalBetweenTwoPackage,
                object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        // With enableSplit the command may go out in several packages and this
                        // callback runs once per package; only current == total, the last package,
                        // counts as success for the listener, so packages 1 and 2 of 3 are only
                        // logged.
                        if (current == total) {
                            loge("onWriteSuccess：长度：${justWrite?.size} 数据：${HexUtil.encodeHexStr(justWrite).uppercase(
                                Locale.ROOT)}", "write")
                            listener?.onBoolWriteSuccess()
                        } else {
                            loge("总包：$total,当前包：$current,指令：${HexUtil.encodeHexStr(justWrite)}", "写入指令")
                        }
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        exception?.description?.let {
                            toast(it)
                        }
                        loge("onWriteFailure：${exception?.description}", "write")
                        loge("onWriteFailure：${exception?.code}", "write")
                        listener?.onBoolWriteFail()
                        // The device is read before clearConnected nulls appViewModel.bleDevice,
                        // so the delayed reconnect still has it. A reconnect starts only when
                        // reConnectTime is 0, that is when no retry run is going on; after 2000 ms
                        // it arms 999 attempts and calls connect with no listener.
                        val bleDevice = appViewModel.bleDevice
                        if(bleDevice!=null && reConnectTime == 0) {
                            clearConnected(-1)
                            Timer().schedule(2000) {
                                reConnectTime=999
                                connect(bleDevice)
                            }
                        }
                    }
                })
        } else {
            // Even with no device, the caller still gets onBoolWriteFail, and clearConnected posts
            // the status -1.
            toast(appContext.getString(R.string.please_connect_your_bluetooth_device_first))
            listener?.onBoolWriteFail()
            clearConnected(-1)
        }
    }

    /**
     * 连接设备
     */
    fun connect(bleDevice: BleDevice, listener: BoolConnectListener? = null) {

        BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
            override fun onStartConnect() {
                loge("onStartConnect")
                // Each attempt that starts uses up one retry while any are left, which bounds the
                // retry loop in onConnectFail at the number armed.
                if(reConnectTime>0){
                    reConnectTime--
                }
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                exception?.description?.let { loge(it, "onConnectFail") }
                exception?.code?.toString()?.let { loge(it, "onConnectFail") }
                // While retries remain, another attempt follows after 2000 ms with the same
                // listener; only when none remain, or none were armed, does the listener hear of
                // the failure.
                if (reConnectTime>0) {
                    if (bleDevice != null) {
                        Timer().schedule(2000) {
                            connect(bleDevice,listener)
                        }
                    }
                }else{
                    listener?.boolConnectFail(exception)
                }
            }

            override fun onConnectSuccess(
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                loge("onConnectSuccess：$status")
                if (device != null) {
                    // Resetting to 0 ends the retry run and lets a later write failure start a new
                    // one.
                    reConnectTime=0
                    this@BleUtils.onConnectSuccess(bleDevice, gatt, status, listener)
                }
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                loge("onDisConnected-status：$status")
                device?.let {
                    toast(appContext.getString(R.string.ble_disconnect,device.name))
                }
                // A disconnect the app did not ask for starts a reconnect with 999 retries to the
                // device in appViewModel. The device is read here before clearConnected below
                // clears it, and the connect attempt carries on after that.
                if(!isActiveDisConnected) {
                    val currentDevice = appViewModel.bleDevice
                    if (currentDevice != null) {
                        reConnectTime = 999
                        connect(currentDevice, listener)
                    }
                }

                // Runs for both active and passive disconnects, so the shared state is cleared and
                // -1 posted either way.
                clearConnected(-1)
            }
        })
    }

    /**
     * 连接成功后进行初始化操作
     */
    internal fun onConnectSuccess(
        bleDevice: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int,
        listener: BoolConnectListener? = null
    ) {
        // Nothing happens, not even the listener call, unless the device has a non-empty name,
        // gatt is present and one of its services matches the fff0 UUID in lowercase text.
        if (bleDevice != null && bleDevice.name?.isNotEmpty() == true && gatt != null) {
                for (service in gatt.services) {
                    if (service.uuid.toString().lowercase() == "0000fff0-0000-1000-8000-00805f9b34fb") {
                        appViewModel.serviceUuid = service.uuid
                        for (characteristic in service.characteristics) {
                            if (characteristic.uuid.toString().lowercase() == "0000fff1-0000-1000-8000-00805f9b34fb") {
                                appViewModel.notifyCharacterUuid = characteristic.uuid
                                // 延迟200ms后订阅通知
                                Timer().schedule(200) {
                                    openNotify(bleDevice, service.uuid, characteristic.uuid)
                                }
                            } else if (characteristic.uuid.toString().lowercase() == "0000fff2-0000-1000-8000-00805f9b34fb") {
                                appViewModel.writeCharacterUuid = characteristic.uuid
                            }
                        }
                        appViewModel.mSp.put(SpCommon.BOOL_MAC, bleDevice.mac)
                        appViewModel.mSp.put(SpCommon.BOOL_MAC_NAME, bleDevice.name)

                        loge("onConnectSuccess")
                        // Setting bleDevice here is what lets write send at all, so it has to be
                        // done before the 500 ms write below.
                        appViewModel.bleDevice = bleDevice

                        toast(appContext.getString(R.string.bluetooth_connected))
                        // Posts the connection status on the same LIVE_BOOL_STATUS channel where
                        // clearConnected posts -1.
                        LiveEventBus.get(SpCommon.LIVE_BOOL_STATUS, Int::class.java)
                            .post(status)

                        // Notification subscription and the listener result both wait 200 ms, and
                        // Command.BLE_CONNECTED waits 500 ms, by which time the loop above has
                        // recorded the write characteristic.
                        Timer().schedule(200) {
                            listener?.boolConnectResult(bleDevice.mac, bleDevice.name)
                        }
                        Timer().schedule(500) {
                            write(Command.BLE_CONNECTED)
                        }

                    }
            }
        }
    }

    /**
     * 清除连接
     */
    fun clearConnected(status: Int = -1) {
        // Only a recorded device is disconnected, and then every device BleManager holds, but the
        // shared fields are cleared and the status posted in any case.
        if (appViewModel.bleDevice != null) {
            BleManager.getInstance().disconnect(appViewModel.bleDevice)
            BleManager.getInstance().disconnectAllDevice()
        }
        appViewModel.bleDevice = null
        appViewModel.serviceUuid = null
        appViewModel.writeCharacterUuid = null
        appViewModel.notifyCharacterUuid = null

        LiveEventBus.get(SpCommon.LIVE_BOOL_STATUS, Int::class.java)
            .post(status)

    }

    /**
     * Subscribes to the given characteristic. Success and failure of the subscription are ignored,
     * so only received data has an effect.
     */
    fun openNotify(bleDevice: BleDevice, serviceUuid: UUID, characterUuid: UUID) {
        BleManager.getInstance().notify(bleDevice,
            serviceUuid.toString(),
            characterUuid.toString(),
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                }

                override fun onNotifyFailure(exception: BleException?) {
                }

                override fun onCharacteristicChanged(data: ByteArray?) {
                    if (data != null) {

                        // 按 55 AA 帧头拼包，收到完整帧后回传
                        for (byte in data) {
                            appViewModel.bytes.add(byte)
                            // Bytes pile up in appViewModel.bytes across notifications. Leading
                            // bytes are dropped until the buffer starts with 55 AA and is no
                            // longer than its length byte allows, so a notification that begins
                            // mid-frame or a frame that lost a byte gives way to the next frame.
                            while (appViewModel.bytes.isNotEmpty() && (appViewModel.bytes[0] != 0x55.toByte()
                                        || appViewModel.bytes.size > 1 && appViewModel.bytes[1] != 0xAA.toByte()
                                        || appViewModel.bytes.size > 2 && appViewModel.bytes.size > (appViewModel.bytes[2].toInt() and 0xFF) + 4)) {
                                appViewModel.bytes.removeAt(0)
                            }
                            // A frame is taken as complete only when it has more than 6 bytes,
                            // starts with 55 AA and the byte just added is AA. The buffer is
                            // cleared after a complete frame is posted.
                            if (appViewModel.bytes.size > 6 && appViewModel.bytes[0] == 0x55.toByte() && appViewModel.bytes[1] == 0xAA.toByte()) {
                                if (byte == 0xAA.toByte()) {
                                    // toByteArray copies the buffer, so the array posted below is
                                    // not affected when the buffer is cleared.
                                    val bytes = appViewModel.bytes.toByteArray()
                                    val size: Byte = appViewModel.bytes[2]
                                    // The AA was just appended, so this holds when the buffer
                                    // length equals the length byte plus 4. For example, 55 AA 06
                                    // 01 20 00 00 00 00 AA has length byte 6, and its last index 9
                                    // equals 6 + 3. The length byte is read unsigned, 0x80 to 0xFF
                                    // included.
                                    if(appViewModel.bytes.lastIndexOf(byte) == (size.toInt() and 0xFF) + 3) {
                                        // A frame whose bytes 2, 3 and 4 are 06, 06 and 01 also
                                        // sets mcuVersion to PRO_v2 and posts it; that frame still
                                        // goes to readRes like any other.
                                        if(bytes[2] == 0x06.toByte() && bytes[3] == 0x06.toByte() && bytes[4] == 0x01.toByte()){
                                            appViewModel.mcuVersion = Constant.VERSION.PRO_v2
                                            appViewModel.mcuVersionObserver.postValue(Constant.VERSION.PRO_v2)
                                        }
                                        loge(HexUtil.encodeHexStr(bytes).uppercase(Locale.ROOT),"notify")
                                        appViewModel.readRes.postValue(bytes)
                                        appViewModel.bytes.clear()
                                    }
                                }
                            }
                        }
                    }
                }
            })

    }

    /**
     * 设置发送MTU
     */
    fun setBleMtu(mtu:Int,callback: BleMtuChangedCallback){
        // Without a recorded device the request is dropped and callback is never called.
        appViewModel.bleDevice?.let {
            BleManager.getInstance().setMtu(it,mtu,callback)
        }
    }

    /**
     * 清除蓝牙缓存
     */
    fun clearCache(bleDevice: BleDevice) {
        // clearCache opens its own GATT connection with an empty callback, apart from the one
        // BleManager manages, and uses it only to reach refresh.
        var mBluetoothGatt:BluetoothGatt?=null
        // From API 23 the connection is made over TRANSPORT_LE after a BLUETOOTH_CONNECT
        // permission check; without that permission the method returns before doing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(
                    BleManager.getInstance().context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            mBluetoothGatt =
                bleDevice.getDevice().connectGatt(BleManager.getInstance().context, false,
                    object : BluetoothGattCallback() {}, BluetoothDevice.TRANSPORT_LE
                )
        } else {
            mBluetoothGatt =
                bleDevice.getDevice().connectGatt(BleManager.getInstance().context, false,
                    object : BluetoothGattCallback() {}
                )
        }

        if (mBluetoothGatt!=null) {
            mBluetoothGatt.disconnect()
        }

        try {
            // refresh is looked up by reflection on the BluetoothGatt class. If it is missing or
            // invoking it throws, the error is logged and the method still goes on to close the
            // GATT.
            val refresh = mBluetoothGatt?.javaClass?.getMethod("refresh")
            if (refresh != null) {
                val success = refresh.invoke(mBluetoothGatt) as Boolean
                BleLog.i("refreshDeviceCache, is success:  $success")
            }
        } catch (e: Exception) {
            BleLog.i("exception occur while refreshing device: " + e.message)
            e.printStackTrace()
        }

        if (mBluetoothGatt!=null) {
            // close releases the GATT client opened at the start of this method.
            mBluetoothGatt.close()
        }
    }
}
