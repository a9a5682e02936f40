/*
 * Declares the shopping-cart HTTP endpoints as a Retrofit interface and exposes one shared
 * instance built by ServiceCreator. Every call is a form-encoded POST that sends the account's
 * authorization header in the "rk" field and returns an RxJava Observable of BaseResponse. The
 * header is a default argument, so it is read from AccountManager again on each call rather than
 * fixed once. The list calls page through pageSize and pageNumber, which default to 20 and 0.
 */
package app.cart.manage

import app.account.AccountManager
import com.dalsabex.base.bean.PagingBaseBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.mall.bean.CartProductBean
import com.hikvision.security.support.mall.bean.CartRecommendProductBean
import app.net.ServiceCreator
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 购物车接口的 [Retrofit] 集合器。
 */
object CartApiHolder {

    /**
     * Each parameter becomes a form field. deleteProduct takes all its ids as one string, so the
     * caller must combine several ids into that single value.
     */
    interface MerchantCartApi {

        /**
         * merchantId has no default and follows defaulted parameters, so callers that keep the
         * paging defaults must pass it by name. A null id is handed on unchanged.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/shopcart/getShopCartListData")
        fun fetchCartListData(
                @Field("rk") authorization: String = AccountManager.getAuthorizationHeader(),
                @Field("pageSize") pageSize: Int = 20,
                @Field("pageNumber") pageIndex: Int = 0,
                @Field("id") merchantId: Int?
        ): Observable<BaseResponse<PagingBaseBean<CartProductBean>>>

        /**
         * 修改商品数量。
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/shopcart/updateProductNum")
        fun updateProductNumber(
                @Field("rk") authorization: String = AccountManager.getAuthorizationHeader(),
                @Field("id") productId: Int?,
                @Field("quantity") count: Int = 1
        ): Observable<BaseResponse<Int>>

        /**
         * 获取购物车推荐商品。
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/product/appShopcartHotProductList")
        fun fetchCartRecommendProductListData(
                @Field("rk") authorization: String = AccountManager.getAuthorizationHeader(),
                @Field("pageSize") pageSize: Int = 20,
                @Field("pageNumber") pageIndex: Int = 0
        ): Observable<BaseResponse<PagingBaseBean<CartRecommendProductBean>>>

        /**
         * 删除商品。
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/shopcart/delProduct")
        fun deleteProduct(
                @Field("rk") authorization: String = AccountManager.getAuthorizationHeader(),
                @Field("ids") productIds: String?
        ): Observable<BaseResponse<Int>>
    }

    /**
     * The service is created on first access and then reused. Kotlin's default lazy mode
     * synchronizes that first creation.
     */
    val api: MerchantCartApi by lazy { ServiceCreator.create(MerchantCartApi::class.java) }
}
