/*
 * authService exposes the Retrofit interface, whose implementation ServiceCreator builds the first
 * time service is read and which is then reused. Each call returns an RxJava Observable of the
 * server's BaseResponse envelope. POST calls are form-encoded, and the calls that need the
 * signed-in user send an Authorization header.
 */
package com.hikvision.api

import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.bean.LoginStateBean
import io.reactivex.Observable
import app.account.AccountManager
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Account-state, SMS code, quick-register and account-recovery calls made outside the login
 * screens, on one service created on first use.
 */
object AuthConfig {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create one
     * instance.
     */
    private val service: AuthConfigService by lazy { ServiceCreator.create(AuthConfigService::class.java) }

    @JvmStatic
    fun authService(): AuthConfigService = service

    /**
     * Retrofit leaves Field arguments that are null out of the form body, so perfectUserInfo sends
     * only the profile parts given.
     */
    interface AuthConfigService {
        /**
         * The caller supplies the header here, unlike verifyRecoverySmsCode, which has a default.
         */
        @GET("usercenter-api/app/auth/loginState")
        fun getLoginState(@Header("Authorization") authorization: String): Observable<BaseResponse<LoginStateBean>>

        /**
         * Retrofit accepts Field parameters only on a FormUrlEncoded request.
         */
        @FormUrlEncoded
        @POST("usercenter-api/app/auth/sendSms")
        fun sendSmsCode(@Field("phone") phone: String): Observable<BaseResponse<Any?>>

        // Code 0 carries the login result, 1 asks for a password to be set first.
        @FormUrlEncoded
        @POST("usercenter-api/app/auth/register")
        fun registerAccount(
            @Field("phone") phone: String,
            @Field("smsCode") smsCode: String,
            @Field("version") version: String
        ): Observable<BaseResponse<Any>>

        // Registers the ticket's phone with the chosen password and profile; answers the login result.
        @FormUrlEncoded
        @POST("usercenter-api/app/auth/perfectUserInfo")
        fun perfectUserInfo(
            @Field("smsUuid") uuid: String?,
            @Field("phone") mobile: String?,
            @Field("password") password: String?,
            @Field("nickName") nickName: String,
            @Field("userType") userType: String,
            @Field("terminal") terminal: String,
            @Field("unionId") unionId: String?,
            @Field("photoUrl") photoUrl: String?,
            @Field("provinceCode") provinceCode: String?,
            @Field("provinceName") provinceName: String?,
            @Field("cityCode") cityCode: String?,
            @Field("cityName") cityName: String?,
            @Field("regionCode") regionCode: String?,
            @Field("regionName") regionName: String?,
            @Field("address") address: String
        ): Observable<BaseResponse<Any?>>

        /**
         * The header default is read from AccountManager at each Kotlin call, so the current
         * login's token is sent.
         */
        @FormUrlEncoded
        @POST("usercenter-api/app/user/recover")
        fun verifyRecoverySmsCode(
            @Field("smsCode") smsCode: String,
            @Header("Authorization") authorization: String = AccountManager.getAuthorizationHeader()
        ): Observable<BaseResponse<Any>>
    }
}
