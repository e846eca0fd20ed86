/*
 * Builds command strings for a light effect and writes them over Bluetooth through BleUtils.
 * playOrStop and changeColor assemble a ten-value frame as a list of ints and convert it with
 * TransformUtils. download, getData, exit and sendInit build the hex text directly. Effect codes
 * become two hex digits: playOrStop and changeColor parse the code as hexadecimal, the others as
 * decimal. getData writes nothing; it only fills an adapter with command pairs for each sound.
 */
package com.telvora.toybool.ui.viemodel

import android.content.Context
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.ext.toast
import com.telvora.toybool.R
import com.telvora.toybool.bean.AudioLookData
import com.telvora.toybool.bean.LightData
import com.telvora.toybool.listener.BoolWriteListener
import com.telvora.toybool.ui.adapter.AudioLookAdapter
import com.telvora.toybool.utils.BleUtils
import com.telvora.toybool.utils.TransformUtils

class AudioVM:BaseViewModel() {

    /**
     * The cap on selected effects for download, and the number of two-digit slots the download
     * payload fills.
     */
    val maxNum = 25

    /**
     * The listener receives the write outcome from BleUtils. For example, isPlay false and
     * lightCode "40" give 55 AA 06 02 A3 40 00 00 00 AA. A code that is not hex throws
     * NumberFormatException.
     */
    fun playOrStop(isPlay: Boolean, lightCode: String, listener: BoolWriteListener) {
        val frame = ArrayList<Int>()
        // 包头：55AA 数据长度：06 控制码：02 标签：03/A3 数据：灯效编号 RGB：00 00 00 包尾：AA
        frame.add(0x55)
        frame.add(0xAA)
        frame.add(0x06)
        frame.add(0x02)
        if (isPlay) frame.add(0x03) else frame.add(0xA3)
        // Parsed as hexadecimal, so "40" becomes 0x40.
        frame.add(lightCode.toInt(16))
        frame.add(0x00)
        frame.add(0x00)
        frame.add(0x00)
        frame.add(0xAA)
        val writeCode = TransformUtils.intToHexString(frame)
        BleUtils.write(writeCode, listener)
    }

    /**
     * Same frame as playOrStop, with the fixed tag 0x04 and no play flag.
     */
    fun changeColor(lightCode: String, listener: BoolWriteListener) {
        val frame = ArrayList<Int>()
        //eg:55AA06020440000000AA
        // 包头：55AA 数据长度：06 控制码：02 标签：04 数据：40 RGB：00 00 00 包尾：AA
        frame.add(0x55)
        frame.add(0xAA)
        frame.add(0x06)
        frame.add(0x02)
        frame.add(0x04)
        frame.add(lightCode.toInt(16))
        frame.add(0x00)
        frame.add(0x00)
        frame.add(0x00)
        frame.add(0xAA)
        val writeCode = TransformUtils.intToHexString(frame)
        BleUtils.write(writeCode, listener)
    }

    /**
     * Sends all selected codes as one frame; unselected items are dropped and the input order is
     * kept. With more than 25 selected it shows a toast and writes nothing. This is the only write
     * here that passes false as the third argument.
     */
    fun download(context: Context, data: List<LightData>, listener: BoolWriteListener) {
        val writeData = ArrayList<LightData>()
        for (d in data) {
            if (d.isSelect) writeData.add(d)
        }

        if (writeData.size > maxNum) {
            toast(context.getString(R.string.no_more_than_25))
            return
        }

        val builder = StringBuilder()
        var i = 0
        for (d in writeData) {
            // 每个灯效编号转为两位十六进制
            var code = d.code.toInt().toString(16)
            if (code.length == 1) code = "0$code"
            builder.append(code)
            i++
        }
        // 不足maxNum个的补00
        if (i < maxNum) {
            for (x in 0 until (maxNum - i)) builder.append("00")
        }

        val code = builder.toString().uppercase()
        // Fixed prefix before the payload; AA is appended as the trailer at write time.
        val head = "55AA1BB301$code"
        BleUtils.write("${head}AA", listener, false)
    }

    /**
     * Adds 13 rows in a fixed order, each holding a label, a use command and a stay command; stay
     * is empty where a sound has only one tag. Rows differ only in the tag byte after 55AA0603.
     * For example, code "5" gives head "05" and the Hum use command 55AA06030305000000AA.
     */
    fun getData(context:Context, data: LightData, mAdapter: AudioLookAdapter) {
        var code = data.code.toInt().toString(16)
        if (code.length == 1) code = "0$code"
        val head = code.uppercase()

        //内部ID1 ： 03/04 Hum
        var cur = context.getString(R.string.hum)
        var use = "55AA060303${head}000000AA"
        var stay = "55AA060304${head}000000AA"
        mAdapter.addData(AudioLookData(cur, use, stay))

        //ID2 ： 05 Blst
        cur = context.getString(R.string.blst)
        use = "55AA060305${head}000000AA"
        stay = ""
        mAdapter.addData(AudioLookData(cur, use, stay))


        //ID3 ： 07 Clsh
        cur = context.getString(R.string.clsh)
        use = "55AA060307${head}000000AA"
        stay = ""
        mAdapter.addData(AudioLookData(cur, use, stay))


        //ID4 ： 09/0A Lockup
        cur = context.getString(R.string.lockup)
        use = "55AA060309${head}000000AA"
        stay = "55AA06030A${head}000000AA"
        mAdapter.addData(AudioLookData(cur, use, stay))


        //ID5 ： 0B/0C sound_melt
        cur = context.getString(R.string.sound_melt)
        use = "55AA06030B${head}000000AA"
        stay = "55AA06030C${head}000000AA"
        mAdapter.addData(AudioLookData(cur, use, stay))


        //ID6 ： 0D sound_out
        cur = context.getString(R.string.sound_out)
        use = "55AA06030D${head}000000AA"
        stay = ""
        mAdapter.addData(AudioLookData(cur, use, stay))

        //ID7 ： 0F sound_in
        cur = context.getString(R.string.sound_in)
        use = "55AA06030F${head}000000AA"
        stay = ""
        mAdapter.addData(AudioLookData(cur, use, stay))


        //ID8 ： 11/12 sound_drag
        cur = context.getString(R.string.sound_drag)
        use = "55AA060311${head}000000AA"
        stay = "55AA060312${head}000000AA"
        mAdapter.addData(AudioLookData(cur, use, stay))

        //ID9 ： 13 Force
        cur = "force"
        use = "55AA060313${head}000000AA"
        stay = ""
        mAdapter.addData(AudioLookData(cur, use, stay))


        //ID10 ： 15/16 Track
        cur = context.getString(R.string.track)
        use = "55AA060315${head}000000AA"
        stay = "55AA060316${head}000000AA"
        mAdapter.addData(AudioLookData(cur, use, stay))


        //ID11 ： 19 Font
        cur = context.getString(R.string.font)
        use = "55AA060319${head}000000AA"
        stay = ""
        mAdapter.addData(AudioLookData(cur, use, stay))

        //ID12 ： 1A Swingh
        cur = context.getString(R.string.swingh)
        use = "55AA06031A${head}000000AA"
        stay = ""
        mAdapter.addData(AudioLookData(cur, use, stay))


        //ID13 ： 1B Swingl
        cur = context.getString(R.string.swingl)
        use = "55AA06031B${head}000000AA"
        stay = ""
        mAdapter.addData(AudioLookData(cur, use, stay))
    }

    /**
     * Parsed as decimal and padded to two hex digits: "12" → "0C", which sends
     * 55AA0603B40C000000AA. No listener is passed, so the outcome is not reported here.
     */
    fun exit(code: String) {
        var str = code.toInt().toString(16)
        if (str.length == 1) str = "0$str"
        str = str.uppercase()
        BleUtils.write("55AA0603B4${str}000000AA")
    }

    /**
     * Same encoding as exit with tag 01, e.g. "5" sends 55AA06030105000000AA.
     */
    fun sendInit(code: String) {
        var str = code.toInt().toString(16)
        if (str.length == 1) str = "0$str"
        str = str.uppercase()
        BleUtils.write("55AA060301${str}000000AA")
    }
}
