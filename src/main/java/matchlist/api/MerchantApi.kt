/*
 * Holds one lazily created service, built by ServiceCreator, for the merchant endpoints used by
 * the match-list screens. The service getter uses double-checked locking on a volatile field, so
 * concurrent first calls create it only once. The interface declares list, detail, update, remove
 * and add calls. List reads send query parameters, removals send form fields, and updates and
 * additions send caller-built request bodies. Each call is answered with an RxJava Observable of a
 * BaseResponse.
 */
package matchlist.api

import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.matchlist.bean.HistoryDetailBean
import com.hikvision.matchlist.bean.HistoryListItemBean
import com.hikvision.matchlist.bean.MatchProductBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object MerchantApi {
    /**
     * Null until the first read of service; volatile so that once one thread sets it, other
     * threads see the fully built instance.
     */
    @JvmStatic
    @Volatile
    private var cachedService: MerchantService? = null
    @JvmStatic
    val service get() = if (cachedService == null) {
        synchronized(MerchantApi::class.java) {
            // Checked again inside the lock because another thread may have created the service
            // while this one waited.
            if (cachedService == null) {
                cachedService = ServiceCreator.create(MerchantService::class.java)
            }
            cachedService!!
        }
    } else {
        cachedService!!
    }

    interface MerchantService {

        /**
         * The defaults fetch the first page of up to 1000 entries, newest created first. A caller
         * passing nothing gets the whole list in one request when it holds at most 1000 items.
         */
        @GET("/api-cloud-merchant-service/v1/design-user-product-list/list")
        open fun getCurrentMatchList(
            @Query("pageNumber") pageNumber: Int = 1,
            @Query("pageSize") pageSize: Int = 1000,
            @Query("sort") sort: String = "gmtCreate",
            @Query("order") order: String = "desc"
        ): Observable<BaseResponse<ArrayList<MatchProductBean>>>

        @POST("/api-cloud-merchant-service/v1/design-user-product-list/remove")
        @FormUrlEncoded
        fun removeUserProduct(
            @Field("id") ids: String
        ): Observable<BaseResponse<Boolean>>

        @POST("/api-cloud-merchant-service/v1/design-user-product-list/update")
        fun updateUserProduct(@Body body: RequestBody): Observable<BaseResponse<Boolean>>

        @POST("/api-cloud-merchant-service/v1/design-config-order/remove")
        @FormUrlEncoded
        fun removeConfigOrder(
            @Field("id") ids: String
        ): Observable<BaseResponse<Any>>


        @GET("/api-cloud-merchant-service/v1/design-config-order/app-detail")
        public fun getOrderDetail(@Query("id") id: Int): Observable<BaseResponse<HistoryDetailBean>>

        @POST("/api-cloud-merchant-service/v1/design-config-order/app-update")
        public fun updateConfigOrder(@Body body: RequestBody): Observable<BaseResponse<Any>>

        @POST("/api-cloud-merchant-service/v1/design-project-product/remove")
        @FormUrlEncoded
        fun removeProject(@Field("id") id: String): Observable<BaseResponse<Boolean>>

        @POST("/api-cloud-merchant-service/v1/design-project-product/app-update")
        fun updateProjectProduct(@Body body: RequestBody): Observable<BaseResponse<Boolean>>

        @GET("/api-cloud-merchant-service/v1/design-config-order/list")
        fun getHistoryMatchList(
            @Query("pageNumber") pageNumber: Int = 1,
            @Query("pageSize") pageSize: Int = 1000,
            @Query("sort") sort: String = "gmtCreate",
            @Query("order") order: String = "desc"
        ): Observable<BaseResponse<List<HistoryListItemBean>>>

        @POST("/api-cloud-merchant-service/v1/cart/ios/batchAdd")
        fun batchAddToCart(@Body body: RequestBody): Observable<BaseResponse<Any>>

        @POST("/api-cloud-merchant-service/v1/design-config-order/add")
        fun addConfigOrder(@Body body: RequestBody): Observable<BaseResponse<Int>>

        @POST("/api-cloud-merchant-service/v1/design-project-product/add")
        fun addProductToProject(@Body body: RequestBody): Observable<BaseResponse<Boolean>>
    }
}
