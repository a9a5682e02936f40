/*
 * Declares the form-encoded POST endpoints for confirming a seckill order, confirming a normal
 * cart order and creating an order from the cart, and exposes one shared implementation of them.
 * Each call sends its arguments as form fields and returns an RxJava Observable of a BaseResponse
 * that wraps the matching bean. The implementation is built by ConfirmApiProvider on first access
 * of api and reused afterwards.
 */
package app.order.confirm.api

import app.account.AccountManager
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.b2b.bean.ConfirmBean
import com.hikvision.security.support.b2b.bean.SecKillConfirmBean
import com.hikvision.security.support.b2b.bean.SubmitOrderBean
import app.device.AppInfo
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object ConfirmApiManager {

    /**
     * Default arguments for version and accessToken are evaluated on each call, so every request
     * reads the current app version and authorization header.
     */
    interface ConfirmApi {

        //秒杀确认订单
        @FormUrlEncoded
        @POST("hikappservice/seckill/seckillConfirm")
        fun secKillConfirm(@Field("id") id: Int,
                           @Field("secNum") secNum: Int = 1,
                           @Field("version") version: String = AppInfo.getVersionName(),
                           @Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader()):
                Observable<BaseResponse<SecKillConfirmBean.DataBean>>


        //普通订单确认
        @FormUrlEncoded
        @POST("hikappservice/cart/orderConfirm")
        fun orderConfirm(@Field("skuIds") skuIds: String,
                         @Field("shopId") shopId: Int,
                         @Field("cartItemType") cartItemType: Int, //购物车类型

                         @Field("version") version: String = AppInfo.getVersionName(),
                         @Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader()):
                Observable<BaseResponse<ConfirmBean>>


        //确认提交订单
        @FormUrlEncoded
        @POST("hikappservice/order/cartCreate")
        fun cartCreate(@Field("skuIds") skuIds: String,//购物车productID
                       @Field("shopId") shopId: Int,  //商城id
                       @Field("cartItemType") cartItemType: Int, //购物车类型
                       @Field("addressId") addressId: String,//收货地址id
                       @Field("couponUserId") couponUserId: String,//优惠券id
                       @Field("disOlderCoupon") disOlderCoupon: String,
                       @Field("orderRemark") orderRemark: String,//备注
                       @Field("payType") payType: String,
                       @Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader()):
                Observable<BaseResponse<SubmitOrderBean.DataBean>>
    }

    /**
     * lazy runs ConfirmApiProvider once, in synchronized mode by default, so concurrent first
     * reads still get a single instance.
     */
    val api: ConfirmApi by lazy(ConfirmApiProvider)
}
