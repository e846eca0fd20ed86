package com.telvora.base_lib.network.interceptor

import com.telvora.base_lib.app.appContext
import com.telvora.base_lib.network.monitor.isNetworkConnected
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * With no network, a request is answered from the client's Cache only, with an answer up to day
 * days old (else OkHttp answers 504). With a network, requests go out as they are and their GET
 * answers are stored in the Cache for that use.
 */
class CacheInterceptor(private val day: Int = 7) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!isNetworkConnected(appContext)) {
            request = request.newBuilder()
                .cacheControl(CacheControl.Builder().onlyIfCached().maxStale(day, TimeUnit.DAYS).build())
                .build()
        }
        return chain.proceed(request)
    }
}
