package com.app.auth

import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Logs the signed-in user into another system ("B2B" or "APP") with the current token; the
 * answer carries the "system" that AccountHelper.handlingSwitchResult reads. Also confirms the web
 * mall's QR login for the signed-in user.
 */
interface AuthApi {

    @POST("usercenter-api/app/auth/switchSystem")
    fun loginProfessional(
        @Query("system") system: String,
        @Header("Authorization") authorization: String
    ): Observable<BaseResponse<Any>>

    // Confirms a web mall login: the scanned address is called as it is.
    @POST
    fun authorizeQrLogin(@Url url: String): Observable<BaseResponse<Any?>>

    companion object AuthConfig {
        private val api: AuthApi by lazy { ServiceCreator.create(AuthApi::class.java) }

        @JvmStatic
        fun getBase(): AuthApi = api
    }
}
