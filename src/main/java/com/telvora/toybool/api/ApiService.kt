package com.telvora.toybool.api

import com.telvora.toybool.bean.LoginInfo
import com.telvora.toybool.bean.PublicBean
import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

// The maps' Any would compile to a wildcard (Map<String, ?>), which Retrofit refuses for @QueryMap/@FieldMap.
@JvmSuppressWildcards
interface ApiService {

    //登录
    @FormUrlEncoded
    @POST("Account/LoginByAccount")
    suspend fun login(@FieldMap request: Map<String, Any>): BaseResponse<LoginInfo>

    //全部
    @GET("Styles/GetPublishedList")
    suspend fun getPublishedList(@QueryMap request: Map<String, Any>): BaseResponse<List<PublicBean>>

    //我的
    @GET("Styles/GetMyList")
    suspend fun getMyList(@QueryMap request: Map<String, Any>): BaseResponse<List<PublicBean>>

    //下载
    @GET("Styles/DownloadData")
    @Streaming
    suspend fun downloadData(@QueryMap request: Map<String, Any>): ResponseBody
    //删除
    @GET("Styles/Delete")
    suspend fun delete(@QueryMap request: Map<String, Any>): BaseResponse<String>


}
