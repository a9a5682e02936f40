/*
 * Gives lazy, one-time access to a Retrofit interface for the mall's order, payment, coupon,
 * lottery, progress-task, flash-sale, home-page and logistics requests. Callers go through
 * getService(), which builds the proxy through ServiceCreator on first use and then hands back the
 * same instance. Each method returns an RxJava Observable, so no request is sent until a caller
 * subscribes. Most form-encoded methods fill the accessToken field by default from AccountManager,
 * so callers usually pass only the business parameters.
 */
package app.shop.api

import app.account.AccountManager
import app.net.ServiceCreator
import com.google.gson.JsonObject
import com.dalsabex.base.bean.RowsBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.Acitive
import com.hikvision.b2b.bean.CouponNumBean
import com.hikvision.b2b.bean.FirstShopBean
import com.hikvision.b2b.bean.BrisaRelBean
import com.hikvision.b2b.bean.GrantPrizeData
import com.hikvision.b2b.bean.LogisticsTrackDetailBean
import com.hikvision.b2b.bean.LotteryBean
import com.hikvision.b2b.bean.MomentPrizeListBean
import com.hikvision.b2b.bean.OpportunityBean
import com.hikvision.b2b.bean.OrderNumBean
import com.hikvision.b2b.bean.PrizeVoucherBean
import com.hikvision.b2b.bean.ProgressTaskBean
import com.hikvision.b2b.bean.SeckillListBean
import com.hikvision.b2b.bean.ServiceManageBean
import com.hikvision.b2b.bean.ShopInfoBean
import com.hikvision.b2b.bean.ShopPPT
import com.hikvision.b2b.bean.TaskPrizeProductBean
import com.hikvision.b2b.bean.VoucherBean
import com.hikvision.b2b.order.bean.OrderDetailBean
import com.hikvision.home.bean.ServiceWidgetBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Many members are called only from elsewhere in the app, so unused warnings are silenced for the
 * whole object.
 */
@Suppress("unused")
object MallApi {
    /**
     * Volatile makes the instance written inside the lock visible to other threads on the unlocked
     * first check in getService().
     */
    @Volatile
    private var service: MallService? = null

    /**
     * Double-checked lazy creation: the first check skips the lock once the service exists, and
     * the second check inside the lock keeps two racing threads from each calling
     * ServiceCreator.create.
     */
    fun getService(): MallService {
        if (service == null) {
            synchronized(MallApi::class.java) {
                if (service == null) {
                    // Only this line assigns the field, and it runs under the class lock, so at
                    // most one instance is kept.
                    service = ServiceCreator.create(MallService::class.java)
                }
            }
        }
        // Non-null here because either the outer check saw an instance or the locked block just
        // stored one; the assertion throws only if create itself returned null.
        return service!!
    }

    /**
     * Paths with a leading slash resolve from the host root and drop any path in the base URL,
     * while paths without one such as hikappservice/... are appended to the base URL path. Kotlin
     * default arguments are computed on the caller's side at each call, so token defaults read
     * AccountManager when the request is built, not when the proxy is created.
     */
    interface MallService {

        /**
         * 获取常用应用
         */
        @GET("/api-cloud-merchant-service/v1/myapplication/get")
        fun getMyService(
            @Query("appId") appId: Int = 6
        ): Observable<BaseResponse<List<ServiceWidgetBean>>>

        /**
         * 编辑常用应用
         */
        @POST("/api-cloud-merchant-service/v1/myapplication/edit")
        fun editService(@Body body: RequestBody): Observable<BaseResponse<Any>>

        /**
         * 获取所有可以使用的应用
         */
        @GET("/api-cloud-merchant-service/v1/myapplication/getAll")
        fun getAllModelForSecond(
            @Query("appId") appId: Int = 6
        ): Observable<BaseResponse<List<ServiceManageBean>>>

        /**
         * Takes the task id and returns a single detail object; the token comes first, so callers
         * skip it with named arguments.
         */
        @FormUrlEncoded
        @POST("hikappservice/progressTask/detail/get")
        fun progressTaskDetail(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("taskId") id: String
        ): Observable<BaseResponse<BrisaRelBean>>

        /**
         * Paged task list filtered by status; pageNumber defaults to 1, so the first page is 1,
         * not 0.
         */
        @FormUrlEncoded
        @POST("hikappservice/progressTask/list/get")
        fun getProgressTask(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("status") status: Int,
            @Field("pageSize") pageSize: Int = 10,
            @Field("pageNumber") pageNumber: Int = 1
        ): Observable<BaseResponse<RowsBean<ProgressTaskBean>>>


        /**
         * Same paging and item type as getProgressTask, but with no status field.
         */
        @FormUrlEncoded
        @POST("hikappservice/progressTask/list/getAll")
        fun getProgressTaskAll(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("pageSize") pageSize: Int = 10,
            @Field("pageNumber") pageNumber: Int = 1
        ): Observable<BaseResponse<RowsBean<ProgressTaskBean>>>

        /**
         * Retrofit omits a form field whose value is null, so with the default type the request
         * carries only accessToken.
         */
        @FormUrlEncoded
        @POST("hikappservice/shop/luckWheelList")
        fun getLuckList(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("type") type: String? = null
        ): Observable<BaseResponse<List<LotteryBean>>>

        /**
         * Product prizes for one task scale; progressTaskPrizeVoucher uses the same taskScaleId
         * field to fetch coupon prizes.
         */
        @FormUrlEncoded
        @POST("hikappservice/progressTask/scale/prize/product/get")
        fun progressTaskPrizeProduct(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("taskScaleId") id: String
        ): Observable<BaseResponse<List<TaskPrizeProductBean>>>

        /**
         * Sends only the token and decodes into the same LotteryBean list as getLuckList.
         */
        @FormUrlEncoded
        @POST("hikappservice/shop/luckWheelIng")
        fun getLucking(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader()
        ): Observable<BaseResponse<List<LotteryBean>>>


        /**
         * The prizeId argument is sent under the form name taskId, so its value fills that field
         * on the wire.
         */
        @FormUrlEncoded
        @POST("hikappservice/progressTask/scale/prize/grant/do")
        fun grantPrice(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("taskScaleId") id: String,
            @Field("taskId") prizeId: String
        ): Observable<BaseResponse<GrantPrizeData>>

        /**
         * Confirms receipt of one part of an order, identified by order sid plus logistics id.
         */
        @FormUrlEncoded
        @POST("hikappservice/order/receivePartOrder")
        fun confirmTakePart(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("orderSid") id: String,
            @Field("logisticsId") logisticsId: String
        ): Observable<BaseResponse<String>>

        /**
         * Takes a numeric order id plus saleType, while confirmTakeCash takes a string id and no
         * sale type.
         */
        @FormUrlEncoded
        @POST("hikappservice/order/receivedOrder")
        fun confirmTakeCredit(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("orderId") id: Long,
            @Field("saleType") saleType: Int
        ): Observable<BaseResponse<String>>

        /**
         * Sends the amount as a Double, which Retrofit turns into text with toString, for example
         * 12.5 becomes "12.5".
         */
        @FormUrlEncoded
        @POST("hikappservice/pay/refund")
        fun cancelOrderCash(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("orderId") id: String,
            @Field("trxAmount") fee: Double,
            @Field("cancelReason") reason: String
        ): Observable<BaseResponse<String>>

        /**
         * Mirrors confirmTakeCredit's Long id and saleType and adds a reason; unlike
         * cancelOrderCash it sends no amount.
         */
        @FormUrlEncoded
        @POST("hikappservice/order/cancelOrder")
        fun cancelOrderCredit(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("orderId") id: Long,
            @Field("saleType") saleType: Int,
            @Field("cancelReason") reason: String
        ): Observable<BaseResponse<String>>


        /**
         * 查询抽奖机会
         */
        @FormUrlEncoded
        @POST("hikappservice/shop/lottery/checkLotteryRaffle")
        fun checkLotteryRaffle(@Field("orderSid") id: String,  @Field("accessToken") token: String = AccountManager.getAuthorizationHeader()
        ): Observable<BaseResponse<OpportunityBean>>

        /**
         * Posts to a pay endpoint with only the token and a string order id.
         */
        @FormUrlEncoded
        @POST("hikappservice/pay/securedConfrim")
        fun confirmTakeCash(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("orderId") id: String
        ): Observable<BaseResponse<String>>

        /**
         * These three home-page calls each send only the token and differ in path and response
         * type.
         */
        @FormUrlEncoded
        @POST("hikappservice/home/mallProducts")
        fun getHomeMallProducts(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader()
        ): Observable<BaseResponse<FirstShopBean>>

        @FormUrlEncoded
        @POST("hikappservice/home/mallTopInfo")
        fun getHomeMallInfo(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader()
        ): Observable<BaseResponse<ShopInfoBean>>

        @FormUrlEncoded
        @POST("hikappservice/home/mall_ppt")
        fun getHomeMallPPt(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader()
        ): Observable<BaseResponse<List<ShopPPT>>>

        /**
         * The page number here is a String defaulting to "1", while the other paged calls take
         * Int.
         */
        @FormUrlEncoded
        @POST("hikappservice/shop/list")
        fun getShopList(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("p") p: String = "1"
        ): Observable<BaseResponse<List<Acitive>>>


        /**
         * Lists the scales of one task by taskId, decoded into a single MomentPrizeListBean.
         */
        @FormUrlEncoded
        @POST("hikappservice/progressTask/scale/list/get")
        fun momentPrice(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("taskId") taskId: String
        ): Observable<BaseResponse<MomentPrizeListBean>>

        /**
         * searchType has no default, so every caller must choose it.
         */
        @FormUrlEncoded
        @POST("hikappservice/order/getOrderDetailHik")
        fun loadOrderDetail(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("orderId") id: String,
            @Field("searchType") searchType: Int
        ): Observable<BaseResponse<OrderDetailBean>>

        /**
         * No defaults at all, so the caller supplies the token. The body decodes straight into
         * VoucherBean instead of a BaseResponse wrapper.
         */
        @FormUrlEncoded
        @POST("hikappservice/coupon/getNewCouponList")
        fun getNewCouponList(
            @Field("accessToken") token: String ,
            @Field("p") p: Int ,
            @Field("n") n: Int
        ): Observable<VoucherBean>

        /**
         * Both fields default from AccountManager, so a bare call sends the signed-in user's token
         * and phone.
         */
        @FormUrlEncoded
        @POST("hikappservice/coupon/getCouponNumMobile")
        fun getCouponNum(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("userMobile") phone: String = AccountManager.getPhone()
        ): Observable<BaseResponse<CouponNumBean>>

        //改变优惠券状态
        @FormUrlEncoded
        @POST("hikappservice/coupon/modCouponStatusMobile")
        fun modifyVoucherStatus(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("userMobile") phone: String = AccountManager.getPhone()
        ): Observable<BaseResponse<Any>>

        /**
         * 获取奖励优惠券
         */
        @FormUrlEncoded
        @POST("hikappservice/progressTask/scale/prize/coupon/get")
        fun progressTaskPrizeVoucher(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("taskScaleId") id: String
        ): Observable<BaseResponse<List<PrizeVoucherBean>>>

        /**
         * 获取秒杀活动
         */
        @FormUrlEncoded
        @POST("hikappservice/seckill/ing")
        fun getSeckilling(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("status") status: Int
        ): Observable<BaseResponse<List<SeckillListBean>>>

        /**
         * Same response type as getSeckilling, but with no status filter.
         */
        @FormUrlEncoded
        @POST("hikappservice/seckill/all")
        fun getSeckillAll(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader()
        ): Observable<BaseResponse<List<SeckillListBean>>>


        /**
         * Sends only the token and returns one counts object.
         */
        @FormUrlEncoded
        @POST("hikappservice/order/count")
        fun getOrderNum(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader()
        ): Observable<BaseResponse<OrderNumBean>>


        /**
         * orderStatus is nullable and is left out of the form when null. Paging defaults to p = 0,
         * and the raw JsonObject is returned, so callers parse it themselves.
         */
        @FormUrlEncoded
        @POST("hikappservice/order/getOrderListHik")
        fun loadOrderList(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("searchType") type: Int,
            @Field("orderStatus") status: Int?,
            @Field("p") p: Int = 0
        ): Observable<JsonObject>

        /**
         * orderId and orderType are strings and trxAmount is a Double; none has a default apart
         * from the token.
         */
        @FormUrlEncoded
        @POST("hikappservice/pay/topay")
        fun pay(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("orderId") orderId: String,
            @Field("trxAmount") fee: Double,
            @Field("orderType") orderType: String
        ): Observable<BaseResponse<String>>


        /**
         * 判断当前是否有直播
         */
        @GET("/api-cloud-merchant-service/open/v1/live/exist-currently")
        fun existCurrentlyLive(): Observable<BaseResponse<Boolean>>

        /**
         * 查询物流信息
         */
        @GET("/api-cloud-merchant-service/v1/logistics/track/info")
        fun trackLogisticsByNumber(
            @Query("com") companyCode: String,
            @Query("num") logisticsNum: String
        ): Observable<BaseResponse<LogisticsTrackDetailBean>>

        /**
         * 按 SAP 单号查询物流
         */
        @GET("/api-cloud-merchant-service/v1/thirdparty/hikLogistics/track")
        fun trackHikLogistics(@Query("sapNum") sapNum: String): Observable<BaseResponse<LogisticsTrackDetailBean>>
    }
}
