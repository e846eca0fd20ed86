/*
 * Backs the blade effect screens: it loads public and own effect lists by page, downloads the
 * selected effect's bin, deletes entries and builds byte frames for a device. Network results
 * arrive through requestFlow callbacks and are posted to event LiveData that the UI observes. A
 * list failure both toasts and raises loadError. selectItemData must be set before downloadData is
 * called, or nothing is requested. Every frame starts with 0x55 0xAA, carries 0xC0 and a
 * subcommand byte, and ends with 0xAA. uploadFileCode is shared by the readme and cancel frames,
 * the hex property and both tip strings.
 */
package com.telvora.toybool.ui.viemodel

import com.telvora.base_lib.app.appContext
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.ext.loge
import com.telvora.base_lib.ext.toast
import com.telvora.toybool.R
import com.telvora.toybool.api.ApiRepository
import com.telvora.toybool.api.BaseResponse
import com.telvora.toybool.bean.PublicBean
import com.telvora.toybool.listener.ResponseProgressListener
import me.hgj.jetpackmvvm.callback.livedata.IntLiveData
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import java.util.Locale

class BladeEffectVM : BaseViewModel() {

    var isVisibleToUser = false
    val publicRes = EventLiveData<List<PublicBean>>() // 公共特效
    val mineRes = EventLiveData<List<PublicBean>>() // 自己的特效
    val loadError = EventLiveData<Boolean>()  // 加载失败
    val downloadData = EventLiveData<ByteArray>() // 服务器下载的bin
    var selectItemData: PublicBean? = null // 选中的bin

    /**
     * The hex property renders 0x32 as "32", while the tip strings use decimal and show "50".
     */
    var uploadFileCode: Byte = 0x32
    var currentDownloadData: ByteArray? = null //当前下载的数据
    val uploadByteArr = arrayListOf<List<Byte>>()
    var uploadIndex = 0// 上传的index
    var uploadMaxCount = 0// 上传的最大count

    val deleteRes = IntLiveData()// 删除的res

    fun getPublishedList(page: Int) {
        requestFlow({
            ApiRepository.getPublishedList(page)
        }, {
            publicRes.value = it
        }, {
            toast(it.errorMsg)
            loadError.value = true
        })
    }

    fun getMyList(page: Int) {
        requestFlow({
            ApiRepository.getMyList(page)
        }, {
            mineRes.value = it
        }, {
            toast(it.errorMsg)
            loadError.value = true
        })
    }

    fun downloadData(listener: ResponseProgressListener) { // 下载回调
        selectItemData?.let {
            requestFlow({
                // The raw body bytes are wrapped in a BaseResponse with code 0 so the download
                // goes through the same requestFlow path as the JSON calls, and progress goes to
                // the listener.
                BaseResponse(0, "", ApiRepository.downloadData(it.id, listener).bytes())
            }, { data ->
                ("回调成功：".plus(data.size)).loge()
                if (data.isNotEmpty()) {
                    currentDownloadData = data
                    downloadData.value = data
                } else {
                    toast(appContext.getString(R.string.download_fail))
                }
            }, isShowDialog = false)
        }
    }

    fun delete(id: Long, pos: Int) {
        requestFlowNoFilter({
            ApiRepository.delete(id)
        }, {
            // Only errorCode 1 counts as success, and the list position is then posted so the
            // screen can drop that row.
            if (it.errorCode() == 1) {
                deleteRes.value = pos
            } else {
                toast(appContext.getString(R.string.delete_error))
            }
        })
    }

    val uploadCodeHexString: String get() {
        // Masking with 0xFF makes the byte unsigned, so 0xC0 stored as -64 becomes "C0", not a
        // negative number.
        val hexString = (uploadFileCode.toInt() and 0xFF).toString(16).uppercase(Locale.ROOT)
        return if (hexString.length == 1) {
            "0$hexString"
        } else {
            hexString
        }
    }

    fun sendBinCommand(sendData: List<Byte>): List<Byte> { //发送bin文件
        var extensionLength = 3
        var length: Byte = 0
        // With 10 data bytes the length byte is 13 and the extension byte 0, while with 300 bytes
        // the length is 0xFF (-1) and the extension is 48, the overflow past 255.
        if (sendData.size + extensionLength > 255) {
            length = -1
            extensionLength =
                sendData.size + extensionLength - 255 //总长度 去除总长度的字节、byte0xc0 log或bin的字节 byte0x02 内容下标0x00的字节 共4个字节
        } else {
            length = (sendData.size + extensionLength).toByte() //总长度 去除总长度的字节、byte0xc0 log或bin的字节 byte0x02 内容下标0x00的字节(此处复用0x02) 共4个字节
            extensionLength = 0
        }
        val cmd =
            mutableListOf(
                0x55.toByte(), 0xaa.toByte(),
                length, extensionLength.toByte(),
                0xc0.toByte()
                , 0x02.toByte()
            )
        for (item in sendData) {
            cmd.add(item) // 添加下载的数据
        }
        cmd.add(0xaa.toByte()) //添加帧尾
        return cmd
    }

    fun sendReadmeCommand(readmeByte: ByteArray): List<Byte> {
        // A 5-byte readme gives a length byte of 9, followed by the 0x02 field, 0xC0, subcommand
        // 0x04 and uploadFileCode.
        val length: Byte = (4 + readmeByte.size).toByte() //总长度 去除byte0xc0 log或bin的字节 byte0x02 内容下标0x00的字节 共4个字节
        val cmd =
            mutableListOf(
                0x55.toByte(), 0xaa.toByte(),
                length, 0x2.toByte(),
                0xc0.toByte()//包里的字节，所以是-64
                , 0x4.toByte()
                , uploadFileCode
            )
        for (item in readmeByte) {
            cmd.add(item) // 添加readme的数据
        }
        cmd.add(0xaa.toByte()) //添加帧尾
        return cmd
    }

    /**
     * A fixed 10-byte frame with subcommand 0x06, the current uploadFileCode and two zero bytes,
     * rebuilt on each read.
     */
    val cancelCommand: List<Byte> get() {
        return mutableListOf(
            0x55.toByte(), 0xaa.toByte(),
            0x6.toByte(), 0x2.toByte(),//总长度 去除byte0xc0 log或bin的字节 byte0x02 内容下标0x00的字节 共4个字节
            0xc0.toByte()//包里的字节，所以是-64
            , 0x6.toByte()
            , uploadFileCode, 0x00.toByte(), 0x00.toByte(),
            0xaa.toByte()// 帧尾
        )
    }

    /**
     * The default progress "0" applies only when the argument is omitted, and an explicit null
     * still reaches the format string.
     */
    fun getDownloadTip(progress: String? = "0") =
        appContext.getString(
            R.string.file_downloading,
            uploadFileCode.toString(),
            progress
        )

    fun getUploadTip(progress: String) =
        appContext.getString(
            R.string.file_uploading,
            uploadFileCode.toString(),
            progress
        )
}
