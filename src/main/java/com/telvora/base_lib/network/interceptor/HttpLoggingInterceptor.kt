/*
 * Wraps each OkHttp call. It reads printLevel once, then logs the request line, headers and body
 * as that level allows. It times chain.proceed and logs the status line, the elapsed milliseconds,
 * the headers and the body. Every line goes through log, which picks the OkLogger priority from
 * colorLevel. A failing proceed is logged, then rethrown unchanged.
 */
package com.telvora.base_lib.network.interceptor

import com.telvora.base_lib.utils.OkLogger
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer

/**
 * Logs each call through OkLogger under tag: nothing (NONE), the request line and the status line
 * (BASIC), plus the headers (HEADERS), plus the text bodies (BODY). The color level picks the log
 * priority: SEVERE error, WARNING warn, INFO info, anything lower debug.
 */
class HttpLoggingInterceptor(private val tag: String) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    private var printLevel = Level.NONE
    private var colorLevel = java.util.logging.Level.INFO

    fun setPrintLevel(level: Level) {
        printLevel = level
    }

    fun setColorLevel(level: java.util.logging.Level) {
        colorLevel = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Copied to a local once, so a setPrintLevel during the call cannot give one call a mix of
        // levels.
        val level = printLevel
        if (level == Level.NONE) return chain.proceed(request)

        log("--> ${request.method()} ${request.url()}")
        // This relies on the enum's declaration order NONE < BASIC < HEADERS < BODY, so both
        // HEADERS and BODY log headers.
        if (level >= Level.HEADERS) log(request.headers().toString())
        val requestBody = request.body()
        if (level == Level.BODY && requestBody != null) {
            if (isText(requestBody.contentType())) {
                val buffer = Buffer()
                // Writes the body into a separate Buffer so it can be decoded as a string with the
                // content type's charset.
                requestBody.writeTo(buffer)
                log(buffer.readString(charset(requestBody.contentType())))
            } else {
                // OkHttp reports -1 here when the length is unknown.
                log("(binary body, ${requestBody.contentLength()} bytes)")
            }
        }

        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            log("<-- HTTP FAILED: $e")
            throw e
        }
        // Covers only proceed, that is, the rest of the chain and the network, not the request
        // logging above.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)

        // This is the URL of the request that produced the response, which may differ from the one
        // logged above.
        log("<-- ${response.code()} ${response.message()} ${response.request().url()} (${tookMs}ms)")
        if (level >= Level.HEADERS) log(response.headers().toString())
        val responseBody = response.body()
        if (level == Level.BODY && responseBody != null) {
            if (isText(responseBody.contentType())) {
                // peekBody leaves the body unread for the caller.
                log(response.peekBody(Long.MAX_VALUE).string())
            } else {
                log("(binary body, ${responseBody.contentLength()} bytes)")
            }
        }
        return response
    }

    private fun isText(type: MediaType?): Boolean {
        if (type == null) return false
        val subtype = type.subtype().lowercase()
        // "application/json; charset=utf-8" passes through subtype "json" and
        // "application/vnd.api+json" passes through the substring match. "image/png" fails, and a
        // missing type counts as binary.
        return type.type() == "text" || listOf("json", "xml", "html", "x-www-form-urlencoded").any { it in subtype }
    }

    /**
     * Falls back to UTF-8 when the media type is null or has no charset parameter.
     */
    private fun charset(type: MediaType?): Charset = type?.charset(Charsets.UTF_8) ?: Charsets.UTF_8

    private fun log(msg: String) {
        when {
            // With the default INFO (800), the SEVERE (1000) and WARNING (900) tests fail and the
            // INFO test passes, so lines go to OkLogger.i; FINE (500) falls through to d.
            colorLevel.intValue() >= java.util.logging.Level.SEVERE.intValue() -> OkLogger.e(tag, msg)
            colorLevel.intValue() >= java.util.logging.Level.WARNING.intValue() -> OkLogger.w(tag, msg)
            colorLevel.intValue() >= java.util.logging.Level.INFO.intValue() -> OkLogger.i(tag, msg)
            else -> OkLogger.d(tag, msg)
        }
    }
}
