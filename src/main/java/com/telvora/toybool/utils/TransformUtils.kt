/*
 * Stateless helpers that convert between byte arrays, hex strings, ints and characters.
 */
package com.telvora.toybool.utils

import java.util.Locale

object TransformUtils {
    /**
     * 字节数组转换为字符串
     */
    fun bytesToHexString(src: ByteArray, length: Int): String {
        val stringBuilder = StringBuilder("")
        // Rejects an empty src or a length past its end, so len equals length.
        if (src.isEmpty() || length > src.size) {
            return ""
        }
        val len = Math.min(src.size, length)
        for (i in 0 until len) {
            // Masking makes -1 print as "FF", and single digits get a leading 0.
            val v: Int = src[i].toInt() and 0xFF
            var hv = Integer.toHexString(v).uppercase(Locale.getDefault())
            if (hv.length < 2) {
                stringBuilder.append(0)
            }
            stringBuilder.append(hv)
        }
        return stringBuilder.toString()
    }

    /**
     * 字符串转字节数组
     */
    fun hexStringToBytes(hexString: String?): ByteArray {
        if (hexString == null || hexString == "") {
            return byteArrayOf()
        }
        val hexStr: String = hexString.lowercase(Locale.getDefault())
        val hexs = hexStr.toCharArray()
        // The array is half the string's length, and an odd trailing character is dropped: "ABC"
        // yields only 0xAB.
        val bytes = ByteArray(hexStr.length shr 1)
        var n = 0
        var i = 0
        while (i < hexStr.length) {
            // This is the real loop exit: it stops once no full pair remains.
            if (n + 1 > hexStr.length - 1) {
                return bytes
            }
            // A non-hex character becomes 0xff, and after truncation to a byte, "z1" gives 0xF1.
            val high: Int = hexs[n].digitToIntOrNull(16) ?: 0xff
            val low: Int = hexs[n + 1].digitToIntOrNull(16) ?: 0xff
            bytes[i] = ((high shl 4) or low).toByte()
            n += 2
            i++
        }
        return bytes
    }

    fun asciiToString(str: String): String {
        val sb = StringBuilder()
        var i = 0
        while (i < str.length) {
            sb.append(
                str.substring(i, i + 2).toInt(16).toChar()
            )
            i += 2
        }
        return sb.toString()
    }

    fun intToHexString(intArr: MutableList<Int>): String {
        val sb = StringBuilder()
        for (dataInt in intArr) {
            val dataHex = dataInt.toUInt().toString(16).uppercase()
            // Only values below 16 are padded, so 256 gives "100" rather than a fixed width.
            if (dataInt < 16) {
                sb.append("0$dataHex")
            } else {
                sb.append(dataHex)
            }
        }
        return sb.toString()
    }

    fun byteToHex(b: Byte): Int {
        return b.toInt() and 0xff
    }
}
