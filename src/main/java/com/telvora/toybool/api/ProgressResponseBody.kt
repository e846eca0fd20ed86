/*
 * Wraps a ResponseBody so that reads report progress. source() wraps the inner source once in a
 * counting ForwardingSource, buffers it and caches the result, while content type and length pass
 * straight through.
 */
package com.telvora.toybool.api

import com.telvora.toybool.listener.ResponseProgressListener
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source
import java.io.IOException

class ProgressResponseBody (var responseBody: ResponseBody?, var progressListener: ResponseProgressListener?): ResponseBody() {

    private var bufferedSource: BufferedSource? = null


    override fun contentType(): MediaType? {
        return responseBody!!.contentType()
    }
    override fun contentLength(): Long {
        return responseBody!!.contentLength()
    }
    override fun source(): BufferedSource? {
        if (bufferedSource == null) {
            bufferedSource = source(responseBody!!.source())?.let { Okio.buffer(it) }
        }
        return bufferedSource
    }
    private fun source(source: Source): Source? {
        return object : ForwardingSource(source) {
            /**
             * Running total across reads; the end-of-stream read (-1) adds nothing.
             */
            var totalBytesRead = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                if (progressListener != null) {
                    // Each read reports the bytes read so far, the inner body's length (-1 when
                    // unknown) and a done flag. For example, reads of 8192 and 1808 bytes and then
                    // -1 end with (10000, length, true).
                    progressListener?.onResponseProgress(totalBytesRead, responseBody!!.contentLength(), bytesRead == -1L)
                }
                return bytesRead
            }
        }
    }
}
