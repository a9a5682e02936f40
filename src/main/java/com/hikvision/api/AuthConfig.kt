package com.hikvision.api

import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.bean.LoginStateBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Account-state calls made outside the login screens, on one service created on first use.
 */
object AuthConfig {

    private val service: AuthConfigService by lazy { ServiceCreator.create(AuthConfigService::class.java) }

    @JvmStatic
    fun authService(): AuthConfigService = service

    interface AuthConfigService {
        @GET("usercenter-api/app/auth/loginState")
        fun getLoginState(@Header("Authorization") authorization: String): Observable<BaseResponse<LoginStateBean>>
    }
}
