/*
 * Builds the request parameters for each server call and passes them to the Retrofit ApiService,
 * returning its response. Parameters go into a sorted map, so they are ordered by key. The shared
 * service is made once on first use, while downloads build their own client that reports read
 * progress.
 */
package com.telvora.toybool.api

import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.bean.LoginInfo
import com.telvora.toybool.bean.PublicBean
import com.telvora.toybool.common.Constant
import com.telvora.toybool.listener.ResponseProgressListener
import com.telvora.toybool.net.HttpClientHelper
import com.telvora.toybool.net.retrofit.RetrofitFactory
import okhttp3.ResponseBody

object ApiRepository {
    /**
     * api引用
     */
    private val apiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        RetrofitFactory.factory().create(ApiService::class.java)
    }


    suspend fun login(userName:String,psd:String): BaseResponse<LoginInfo> {
        return with(sortedMapOf<String, Any>()){
            put("account", userName)
            put("password", psd)
            apiService.login(this)
        }
    }
    suspend fun getPublishedList(page:Int): BaseResponse<List<PublicBean>> {
        return with(sortedMapOf<String, Any>()){
            // The list type is 64 for the PRO MCU version and 65 for any other version; each page
            // asks for 20 items.
            put("type", if (appViewModel.mcuVersion ==Constant.VERSION.PRO) 64 else 65)
            put("page", page)
            put("limit", 20)
            apiService.getPublishedList(this)
        }
    }

    suspend fun getMyList(page:Int): BaseResponse<List<PublicBean>> {
        return with(sortedMapOf<String, Any>()){
            put("type", if (appViewModel.mcuVersion ==Constant.VERSION.PRO) 64 else 65)
            put("page", page)
            put("limit", 20)
            apiService.getMyList(this)
        }
    }

    suspend fun downloadData(id:Long,listener: ResponseProgressListener): ResponseBody {
       return with(sortedMapOf<String, Any>()){
            put("id", id.toString())
            // Each download creates a new service from a client built with its listener, instead
            // of using the shared apiService.
            RetrofitFactory.factory(HttpClientHelper.addProgressResponseListener(listener))
                .create(ApiService::class.java).downloadData(this)

        }
    }

    suspend fun delete(id:Long):BaseResponse<String> {
        return with(sortedMapOf<String, Any>()){
            put("id", id.toString())
            apiService.delete(this)
        }
    }
}
