/*
 * Holds a lazily created Retrofit service for publishing demands and for listing published ones.
 */
package app.demand

import app.account.AccountManager
import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.demandpurchase.bean.DemandPublishedBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object DemandRepository {
    /**
     * Volatile lets the unsynchronized check in getApi see an instance created on another thread.
     * The second check inside synchronized keeps two threads from both calling
     * ServiceCreator.create.
     */
    @Volatile
    private var api: DemandApi? = null

    fun getApi(): DemandApi {
        if (api == null) {
            synchronized(DemandRepository::class.java) {
                if (api == null) {
                    api = ServiceCreator.create(DemandApi::class.java)
                }
            }
        }
        return api!!
    }

    interface DemandApi {
        /**
         * rk, userName and nickName default to AccountManager values read at each call, so callers
         * pass only the area and the detail. demandType defaults to 0.
         */
        @POST("hikappservice/demand/publishDemand")
        @FormUrlEncoded
        fun demandPublish(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("userName") userName: String = AccountManager.getPhoneNumber(),
            @Field("nickName") nickName: String = AccountManager.getNickName(),
            @Field("demandType") demandType: Int = 0,
            @Field("demandArea") demandArea: String,
            @Field("demandDetail") demandDetail: String,
        ): Observable<BaseResponse<Any>>

        /**
         * pageNumber has no default, so every caller must choose the page.
         */
        @POST("hikappservice/demand/getPublishedDemandList")
        @FormUrlEncoded
        fun demandPublished(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("userName") userName: String = AccountManager.getPhoneNumber(),
            @Field("pageNumber") pageNumber: Int,
        ): Observable<BaseResponse<List<DemandPublishedBean>>>
    }
}
