package com.telvora.toybool.net.retrofit

import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.telvora.base_lib.app.getAppContext
import com.telvora.base_lib.network.interceptor.CacheInterceptor
import com.telvora.base_lib.network.interceptor.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import com.telvora.toybool.net.interceptor.HeadInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitFactory {
    const val BASE_URL = "https://www.toybool.example/api/"

    private const val DEFAULT_TIMEOUT: Int = 30
    private val dispatcher: Dispatcher = Dispatcher()
    private var cache: Cache? = null
    private var cookieJar: ClearableCookieJar? = null

    fun getDispatcher(): Dispatcher {
        return dispatcher
    }

    /**
     * 构建OkHttpClient
     */
    private val okHttpClientBuilder: OkHttpClient.Builder
        get() {
            // A new builder on every access, so interceptors a caller adds stay on that caller's
            // client. The Dispatcher, the Cache and the cookie jar are shared across all clients.
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            builder.run {
                readTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
                connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
                // callTimeout bounds the whole call, including reading the body, so any response
                // taking over 30 s fails.
                callTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
                writeTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
                cache(getCache())
                cookieJar(getCookie())
                // Application interceptors run in the order they are added, so the token header is
                // set before CacheInterceptor sees the request.
                addInterceptor(HeadInterceptor())
                addInterceptor(CacheInterceptor())
                dispatcher(dispatcher)
            }
            return builder
        }

    fun getHttpClient(): OkHttpClient.Builder {
        return okHttpClientBuilder
    }

    /**
     * 工厂
     */
    fun factory(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("toybool.baseUrl", BASE_URL))
            .build()
    }

    /**
     * 工厂
     */
    fun factory(): Retrofit {
        val client = okHttpClientBuilder.build()
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("toybool.baseUrl", BASE_URL))
            .build()
    }

    /**
     * 获取Log拦截器
     */
    private fun LogInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor("OkHttp")
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
        interceptor.setColorLevel(Level.INFO)
        return interceptor
    }

    /**
     * 获取cookie对象
     */
    @Synchronized
    private fun getCookie(): ClearableCookieJar {
        // Cookies are kept in SharedPreferences, so they survive restarts; the one jar is shared
        // by every client built here.
        return cookieJar ?: PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(getAppContext())).also { cookieJar = it }
    }

    /**
     * 缓存
     */
    @Synchronized
    private fun getCache(): Cache {
        // 100 * 1024 * 1024 = 104,857,600 bytes (100 MiB). The final operand is a Long, so the
        // product is computed as a Long. One Cache is shared by every client built here, as its
        // directory takes only one.
        return cache ?: Cache(File(getAppContext().cacheDir, "cache"), 100 * 1024 * 1024.toLong()).also { cache = it }
    }
}
