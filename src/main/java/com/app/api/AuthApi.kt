package com.app.api

import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.data.bean.account.B2BUser
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Updates one field of the dealer account's business info; the reply is the updated user.
 */
interface AuthApi {

    @POST("usercenter-api/app/b2b/user/update")
    fun updateB2bUser(
        @Header("Authorization") authorization: String,
        @Body data: Map<String, String>
    ): Observable<BaseResponse<B2BUser>>

    // The dealer account's business info, as the B2B profile shows it (path the stand-in's own).
    @GET("usercenter-api/app/b2b/user/info")
    fun getB2bUser(@Header("Authorization") authorization: String): Observable<BaseResponse<B2BUser>>

    object AuthConfig {
        private val api: AuthApi by lazy { ServiceCreator.create(AuthApi::class.java) }

        @JvmStatic
        fun getInstance(): AuthApi = api
    }
}
