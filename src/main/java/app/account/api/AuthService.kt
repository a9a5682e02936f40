/*
 * A Retrofit interface in which each method maps to one HTTP call and returns an RxJava
 * Observable. The one shared implementation is built lazily through ServiceCreator and reached
 * through service(). Parameters with Kotlin default values, such as the Authorization header from
 * AccountManager, are evaluated again on each call, so each request carries the header as it
 * stands at that moment. Java callers do not get these defaults and must pass every argument.
 * Request bodies arrive already built as RequestBody, so each caller chooses the encoding.
 */
package app.account.api

import app.account.AccountManager
import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.bean.CancellationFailBean
import com.hikvision.account.bean.WxLoginResult
import com.hikvision.data.bean.account.UserInfo
import com.hikvision.data.bean.account.WXUser
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Login, SMS, password and WeChat calls of the account screens.
 */
interface AuthService {

    /**
     * When verifyCode is left null, Retrofit leaves the query parameter out, and the request then
     * carries only the Authorization header.
     */
    @GET("usercenter-api/app/auth/loginState")
    fun loginByCode(
        @Query("verifyCode") verifyCode: String? = null,
        @Header("Authorization") authorization: String = AccountManager.getAuthorizationHeader()
    ): Observable<BaseResponse<Any>>

    @POST("usercenter-api/app/auth/wxLogin")
    fun wxLogin(@Body body: RequestBody): Observable<BaseResponse<WxLoginResult>>

    @POST("usercenter-api/app/auth/verifyCode")
    fun verifyCode(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * This is the only path outside usercenter-api and the only reply not wrapped in BaseResponse,
     * so the body parses straight into WXUser. It resolves against whatever base URL
     * ServiceCreator configures.
     */
    @GET("sns/userinfo")
    fun fetchWxUser(@Query("access_token") accessToken: String, @Query("openid") openid: String): Observable<WXUser>

    @POST("usercenter-api/app/auth/sendSms")
    fun sendSms(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("usercenter-api/app/auth/pwdLogin")
    fun loginWithPassword(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("usercenter-api/app/auth/resetPassword")
    fun resetPassword(
        @Body body: RequestBody,
        @Header("Authorization") authorization: String = AccountManager.getAuthorizationHeader()
    ): Observable<BaseResponse<Any>>

    @POST("usercenter-api/app/auth/smsLogin")
    fun smsLogin(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("usercenter-api/app/auth/resetPasswordBySms")
    fun resetPasswordBySms(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("usercenter-api/app/auth/bindWx")
    fun bindWx(@Body body: RequestBody): Observable<BaseResponse<WxLoginResult>>

    @GET("usercenter-api/app/user/info")
    fun getUserInfo(
        @Header("Authorization") authorization: String = AccountManager.getAuthorizationHeader()
    ): Observable<BaseResponse<UserInfo>>

    /**
     * The reply's data is a nullable list, so callers must handle a success that carries no list.
     */
    @POST("usercenter-api/app/user/cancel")
    fun cancelAccount(
        @Body body: RequestBody,
        @Header("Authorization") authorization: String = AccountManager.getAuthorizationHeader()
    ): Observable<BaseResponse<ArrayList<CancellationFailBean>?>>

    companion object {
        // Kotlin's default lazy is synchronized, so every caller gets the same instance, created
        // on the first service() call.
        private val instance: AuthService by lazy { ServiceCreator.create(AuthService::class.java) }

        @JvmStatic
        fun service(): AuthService = instance
    }
}
