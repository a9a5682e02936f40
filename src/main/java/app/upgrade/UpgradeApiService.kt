/*
 * Declares the Retrofit endpoints that check for an app upgrade and report a successful upgrade,
 * and holds one client created on first access of api.
 */
package app.upgrade

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.AppUpgradeInfo
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object UpgradeApiService {
    val api by lazy(UpgradeApiFactory)

    interface UpgradeApi {
        @POST("/api-tech-service/app/upgrade")
        fun checkUpgrade(@Body body: RequestBody): Observable<BaseResponse<AppUpgradeInfo>>

        // Retrofit needs FormUrlEncoded for the versionId Field parameter.
        @FormUrlEncoded
        @POST("/api-tech-service/app/upgradeApplySuccess")
        fun applyUpgradeSuccess(@Field("versionId") body: Int): Observable<BaseResponse<String>>
    }
}
