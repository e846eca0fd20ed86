/*
 * Builds light-effect commands as hex strings and sends them with BleUtils.write. Play, stop,
 * color change and exit each place one decimal effect code, as two uppercase hex digits, between
 * fixed leading and trailing bytes; download packs the selected effects into fixed slots.
 * deleteLocalEffectCommand returns the bytes without sending them.
 */
package com.telvora.toybool.ui.viemodel

import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.ext.toast
import com.telvora.toybool.bean.LightData
import com.telvora.toybool.listener.BoolWriteListener
import com.telvora.toybool.utils.BleUtils

class LocalEffectVM : BaseViewModel() {
    var isGettingCode: Boolean = false
    /**
     * Number of slots the download command always carries, and the most effects that may be
     * selected.
     */
    val maxNum: Int = 18
    var deletePos: Int = -1

    fun playOrStop(isPlay: Boolean, lightCode: String, listener: BoolWriteListener) {
        val isPlayStr = if (isPlay) "A3" else "03"
        // Decimal to hex: "10" becomes "a", is padded to "0a", then "0A", giving
        // "55AA0602A30A000000AA" when playing. A non-numeric code throws NumberFormatException.
        val lightCode = lightCode.toInt().toString(16).let { if (it.length == 1) "0$it" else it }.uppercase()
        val playCmd = "55AA0602" + isPlayStr + lightCode + "000000AA"
        BleUtils.write(playCmd, listener = listener)
    }

    fun changeColor(lightCode: String, listener: BoolWriteListener) {
        val lightCode = lightCode.toInt().toString(16).let { if (it.length == 1) "0$it" else it }.uppercase()
        val changeColorCmd = "55AA060204" + lightCode + "000000AA"
        BleUtils.write(changeColorCmd, listener = listener)
    }

    fun download(data: MutableList<LightData>, listener: BoolWriteListener) {
        val selectedList = mutableListOf<LightData>()
        data.forEach {
            if (it.isSelect) selectedList.add(it)
        }

        // Over the limit nothing is sent, and the user only sees a toast.
        if (selectedList.size > maxNum) {
            toast("No More Than 18")
            return
        }

        var downloadStr = ""
        var actualCount = 0
        selectedList.forEach {
            actualCount++
            val code = it.code.toInt().toString(16).let { code ->
                if (code.length == 1) "0$code" else code
            }
            downloadStr += code
        }

        // Pad the remaining slots with empty effects
        if (actualCount < maxNum) {
            // Codes 1 and 20 give "0114" plus sixteen "00" pairs, which fills 18 slots of two hex
            // digits.
            val needAddCount = maxNum - actualCount
            repeat(needAddCount) {
                downloadStr += "00"
            }
        }

        downloadStr = downloadStr.uppercase()
        val downloadCmd = "55AA1402A0" + downloadStr + "AA"

        BleUtils.write(downloadCmd, listener = listener, enableSplit = false)
    }

    fun exit(code: String) {
        val codeHex = code.toInt().toString(16).let { if (it.length == 1) "0$it" else it }.uppercase()
        val exitCmd = "55AA0602B4$codeHex" + "000000AA"
        BleUtils.write(exitCmd)
    }

    fun deleteLocalEffectCommand(code: String): ByteArray {
        val commandList = mutableListOf<Byte>(0x55, (0xAA).toByte(), 0x06, 0x02, 0x05)
        // toByte keeps the low 8 bits, so "300" is sent as 44.
        commandList.add(code.toInt().toByte())
        commandList.addAll(mutableListOf<Byte>(0x00, 0x00, 0x00, (0xAA).toByte()))
        return commandList.toByteArray()
    }
}
