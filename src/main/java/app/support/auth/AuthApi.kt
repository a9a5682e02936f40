package app.support.auth

import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.bean.PushAndSmsSwitch
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Push and SMS notice switches of an account, on one service created on first use.
 */
interface AuthApi {

    @GET("usercenter-api/app/user/pushSwitch")
    fun queryPushSwitch(@Query("mobile") mobile: String): Observable<BaseResponse<PushAndSmsSwitch>>

    companion object {
        val instance: AuthApi by lazy { ServiceCreator.create(AuthApi::class.java) }
    }
}
