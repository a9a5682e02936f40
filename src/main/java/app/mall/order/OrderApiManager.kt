/*
 * Declares the Retrofit endpoints for package and product orders and exposes them through one
 * lazily built proxy, `OrderApiManager.api`. The endpoints cover order confirmation, creation,
 * lists, counts, details, cancellation, payment and evaluation. Almost every method is a
 * form-encoded POST that sends a token in the "rk" field. Where "rk" has a default, it comes from
 * `AccountManager.getAuthorizationHeader()` and is read on each call, so a fresh login applies
 * without rebuilding the proxy. Each method returns an RxJava `Observable` of `BaseResponse`
 * around its payload, and nothing in this file subscribes to one.
 */
package app.mall.order

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.home.bean.OrderCountBean
import com.hikvision.security.support.bean.OrderListResponseBean
import com.hikvision.security.support.mall.bean.OrderDetailBean
import com.hikvision.security.support.mall.buy.confirmorder.bean.PackageConfirmOrderResultBean
import com.hikvision.security.support.mall.buy.confirmorder.bean.PackageOrderConfirmBean
import com.hikvision.security.support.mall.buy.confirmorder.bean.SroUserBean
import app.account.AccountManager
import app.net.ServiceCreator
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 订单相关
 */
object OrderApiManager {
    /**
     * Built by `ServiceCreator.create` on first access and then reused. Kotlin's default `lazy` is
     * synchronized, so concurrent first calls still produce only one instance.
     */
    val api by lazy { ServiceCreator.create(MerchantOrderApi::class.java) }

    interface MerchantOrderApi {
        /**
         * 查询用户、数量、任务名称、任务类型、安装地址,可用余额
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/package/order/sro-dealer")
        fun fetchSroDealer(
            @Field("shipAddressId") shipAddressId: Int?, //地址id
            @Field("amount") amount: Int?, //数量
            @Field("packageName") packageName: String?, //套餐名称
            @Field("serverType") serverType: Int?, //安装类型
            @Field("packageId") packageId: Int? //套餐Id
        ): Observable<BaseResponse<SroUserBean>>

        /**
         * 订单数量
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/package/order/counts")
        fun fetchOrderCounts(
            @Field("rk") rk: String,//token
            @Field("orderType") orderType: Int //订单类型，2是增值服务，1是套餐
        ): Observable<BaseResponse<OrderCountBean>>

        /**查询健工宝套餐下单页信息**/
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/package/order/orderConfirm")
        fun fetchPackageOrderConfirmInfo(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
                @Field("packageId") packageId: Int,//此处需要传递id
                @Field("combineIds") combineIds: String//这里是string类型，需要将list进行分割
        ): Observable<BaseResponse<PackageOrderConfirmBean>>

        /**
         * Sends the token plus `id` as a string and gets back a bare `Int` in `BaseResponse`.
         * Callers must read that number themselves.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/package/status")
        fun packageStatus(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("id") id: String
        ): Observable<BaseResponse<Int>>

        /** 查询套餐订单列表
         * @param orderStatus 1：待付款 2：待发货 3：待收货 4：待评价 5：已完成 6：售后 7：在线支付 8：待工单派发 21 ：待派工 22：待确认
         * @param type 0查所有，1项目，2平台工具
         * @param orderType 2 ：增值服务，1：健工宝
         * @param productSize 默认显示5个产品，前端折叠
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/package/order/list")
        fun packageOrderList(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("orderStatus") orderStatus: String = "0",
            @Field("indexPage") indexPage: Int = 1,
            @Field("pageSize") pageSize: Int = 10,
            @Field("type") type: Int = 0,
            @Field("orderType") orderType: Int = 2,
            @Field("productSize") productSize: Int = 5
        ): Observable<BaseResponse<OrderListResponseBean>>


        /**拼接paySign获取支付宝支付参数**/
        @FormUrlEncoded
        @POST("hikappservice/pay/toCloudPay")
        fun toCloudPay(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("orderId") orderId: String,
            @Field("orderType") orderType: String? = null
        ): Observable<BaseResponse<String>>

        /**
         * 查询用户、数量、任务名称、任务类型、安装地址,可用余额
         */
        @FormUrlEncoded
        @POST("hikappservice/user/getSroUserInfo")
        fun fetchSroUserInfo(
            @Field("userSid") userSid: String, //用户的saasid
            @Field("pName") pName: String, //套餐名称
            @Field("cName") cName: String, //产品名称
            @Field("areaName") areaName: String, //安装地址
            @Field("amount") amount: Int, //数量
            @Field("description") description: String?, //优惠活动
            @Field("taskTypeCode") taskTypeCode: String? //套餐类型
        ): Observable<BaseResponse<SroUserBean>>

        /**发布订单评价**/
        @POST("/api-cloud-merchant-service/v1/order/evaluation/publish")
        fun publishEvaluation(@Body body: RequestBody): Observable<BaseResponse<Boolean>>

        /** 查询产品订单详情 **/
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/productOrder/orderDetail")
        fun productOrderDetail(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("orderNum") orderNum: String
        ): Observable<BaseResponse<OrderDetailBean>>

        /**取消套餐订单**/
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/package/order/cancel")
        fun packageOrderCancel(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("orderNum") orderNum: String,
            @Field("cancelReason") cancelReason: String
        ): Observable<BaseResponse<Any>>


        /**产品订单-再次购买按钮校验**/
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/productOrder/confirmReceipt")
        fun productOrderConfirmReceipt(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("orderNum") orderNum: String
        ): Observable<BaseResponse<Any>>

        /**
         * Takes the same fields as `packageOrderCancel` but posts to the productOrder path, so the
         * caller must choose the method that matches the order kind. `cancelReason` is non-null,
         * so a missing reason still has to be passed as a string.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/productOrder/cancel")
        fun productOrderCancel(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("orderNum") orderNum: String,
            @Field("cancelReason") cancelReason: String
        ): Observable<BaseResponse<Any>>

        /**
         * Needs only the order number and token, and answers with a `Boolean` wrapped in
         * `BaseResponse`.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/productOrder/productOrderOneMoreCheck")
        fun checkOrderCanBuy(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("orderNum") orderNum: String
        ): Observable<BaseResponse<Boolean>>

        /**
         * 查询健工宝订单详情
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/package/order/detail")
        fun packageOrderDetail(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("orderNum") orderNum: String
        ): Observable<BaseResponse<OrderDetailBean>>

        /***
         * 套餐下单
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/package/order/create")
        fun createOrder(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("packageOrderStr") packageOrderStr: String
        ): Observable<BaseResponse<PackageConfirmOrderResultBean>>

        /**
         * 套餐订单确认(收货)
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/package/order/confirm")
        fun packageOrderConfirm(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("orderNum") orderNum: String
        ): Observable<BaseResponse<Any>>
    }
}
