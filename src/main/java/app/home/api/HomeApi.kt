/*
 * Lazily creates one shared Retrofit service for the home screen's form-encoded POST requests and
 * exposes it through instance. The getter uses double-checked locking on a volatile field, so
 * threads racing on first access still create only one service through ServiceCreator. Each
 * interface method returns an RxJava Observable of BaseResponse. Several methods fill their token,
 * user or type fields from AccountManager defaults, which are read again at every call rather than
 * fixed once.
 */
package app.home.api

import app.account.AccountManager
import app.net.ServiceCreator
import com.dalsabex.base.bean.RowsBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.HomeTab
import com.hikvision.hikhome.bean.B2bCheckSignBean
import com.hikvision.hikhome.bean.B2bMessageBean
import com.hikvision.hikhome.bean.HotSaleBean
import com.hikvision.home.bean.ServiceWidgetBean
import com.hikvision.security.support.bean.ProjectHomePage
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object HomeApiClient {

    /**
     * Volatile makes a service assigned inside the lock visible to threads that read the field
     * outside it.
     */
    @Volatile
    private var service: HomeApi? = null

    val instance: HomeApi
        get() {
            if (service == null) {
                synchronized(HomeApiClient::class.java) {
                    // Checking again under the lock means a thread that waited there finds the
                    // service already set and does not build a second one.
                    if (service == null) {
                        service = ServiceCreator.create(HomeApi::class.java)
                    }
                }
            }
            // Safe to force non-null here because one of the checks above has assigned it, and
            // nothing shown ever clears it.
            return service!!
        }

    interface HomeApi {

        @POST("usercenter-api/app/question-supplier")
        @FormUrlEncoded
        fun questionaire(@Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader()): Observable<BaseResponse<String>>

        @POST("hikappservice/integral_mall/integralSign/checkSignNow")
        @FormUrlEncoded
        fun checkSignNow(@Field("accessToken") accessToken: String): Observable<BaseResponse<B2bCheckSignBean>>

        @POST("hikappservice/topic/lists")
        @FormUrlEncoded
        fun getTopic(
            @Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader(),
            @Field("pageSize") pageSize: Int = 5
        ): Observable<BaseResponse<List<B2bMessageBean>>>

        @POST("hikappservice/items/searchProductsMobile")
        @FormUrlEncoded
        fun searchProductsMobile(
            @Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader(),
            @Field("p") p: Int = 1,
            @Field("n") n: Int = 20,
            @Field("type") type: Int = 1,
            @Field("sortField") sortField: Int = 0,
            @Field("cPid") cPid: Int = 0,
            @Field("cid") cid: Int = 0,
            @Field("keyword") keyword: String? = null,
            @Field("saleVolume") saleVolume: Int = 0,
            @Field("saleTag") saleTag: Int = 3,
            @Field("priceSection") priceSection: String? = null,
            @Field("attrs") attrs: String? = null
        ): Observable<BaseResponse<RowsBean<HotSaleBean>>>

        @POST("hikappservice/app_merchants/slideShow/informationHomePage/get")
        @FormUrlEncoded
        fun getSlides(
            @Field("rk") rk: String
        ): Observable<BaseResponse<List<ProjectHomePage.Slide>>>

        @POST("hikappservice/app_merchants/homepage/getUserHomePage")
        @FormUrlEncoded
        fun getUserHomePage(
            @Field("userId") userId: String = AccountManager.getPhone(),
            @Field("type") type: Int = if (AccountManager.isExpired()) 2 else 1
        ): Observable<BaseResponse<List<ServiceWidgetBean>>>

        @POST("hikappservice/app_merchants/slideShow/b2bHomePage/get")
        @FormUrlEncoded
        fun getB2bSlides(
            @Field("accessToken") accessToken: String
        ): Observable<BaseResponse<List<ProjectHomePage.Slide>>>

        @POST("hikappservice/app_merchants/global/static/get")
        @FormUrlEncoded
        fun getStaticTabs(
            @Field("accessToken") accessToken: String
        ): Observable<BaseResponse<List<HomeTab>>>
    }

}
