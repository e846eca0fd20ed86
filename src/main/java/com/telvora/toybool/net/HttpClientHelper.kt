/*
 * Builds an OkHttpClient with the shared settings from RetrofitFactory whose response bodies are
 * wrapped in a ProgressResponseBody given the caller's listener.
 */
package com.telvora.toybool.net

import com.telvora.toybool.api.ProgressResponseBody
import com.telvora.toybool.listener.ResponseProgressListener
import com.telvora.toybool.net.retrofit.RetrofitFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * 为响应体添加进度监听
 */
object HttpClientHelper {
    fun addProgressResponseListener(progressListener: ResponseProgressListener): OkHttpClient {
        // The getter returns a fresh builder on each call, so this interceptor reaches only the
        // client returned here.
        val httpClient = RetrofitFactory.getHttpClient()
        httpClient.addInterceptor(Interceptor { chain ->
            val originalResponse =
                chain.proceed(chain.request())
            // Only the body is replaced; status and headers are kept.
            originalResponse.newBuilder().body(
                ProgressResponseBody(
                    originalResponse.body(),
                    progressListener
                )
            ).build()
        })
        return httpClient.build()
    }
}
