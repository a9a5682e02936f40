/*
 * Declares the Retrofit form POST that sends an access token and returns the credential info as an
 * RxJava Observable of BaseResponse.
 */
package app.mine.credential

import app.account.AccountManager
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.b2b.mine.cretential.CredentialInfo
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface CredentialApi {
    /**
     * The token default is read anew on every call, so callers can pass nothing.
     */
    @FormUrlEncoded
    @POST("hikappservice/user/getElectronicCards")
    fun fetchCredentialInfo(@Field("accessToken") accessToken: String = AccountManager.getAccessToken()):
            Observable<BaseResponse<CredentialInfo>>
}
