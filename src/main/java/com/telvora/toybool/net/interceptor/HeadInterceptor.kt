package com.telvora.toybool.net.interceptor

import com.telvora.toybool.app.getAppViewModel
import com.telvora.toybool.common.SpCommon
import okhttp3.Interceptor
import okhttp3.Response

open class HeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val builder = request.newBuilder()

        // If the stored token is empty, the request goes out with no token header.
        getAppViewModel().mSp.getString(SpCommon.TOKEN,"")?.let {
            if(it.isNotEmpty()){
                builder.addHeader("token",it)
            }
        }

        return chain.proceed(builder.build())
    }

}
