/*
 * Declares the Retrofit endpoints for product categories, search, category parameter labels and
 * product orders, and exposes one shared service instance. Most methods default rk to
 * AccountManager.getAuthorizationHeader(). GET calls send it as a query parameter and POST calls
 * send it as a form field. getService builds the implementation through ServiceCreator on first
 * access and returns that same instance on every later access.
 */
package d.n.t.a.product

import app.account.AccountManager
import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.HikProductCategoryBean
import com.hikvision.b2b.bean.ProductParamLabelBean
import com.hikvision.product.bean.ProductConfirmOrderBean
import com.hikvision.security.support.bean.CreateProductOrderBean
import com.hikvision.security.support.product.bean.ProductCategoryBean
import com.hikvision.security.support.product.bean.ProductListBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 产品接口
 */
object ProductApi {

    /**
     * Each method returns an Observable of BaseResponse. No request is sent until the Observable
     * is subscribed. getProductCategory and getProductCategory2 call the same path and differ only
     * in the bean type they parse into.
     */
    interface ProductService {
        /**
         * 获取顶级分类数据列表
         */
        @GET("hikappservice/api/category/data-top")
        fun getProductCategory2(@Query("rk") rk: String = AccountManager.getAuthorizationHeader()): Observable<BaseResponse<List<HikProductCategoryBean>>>

        /**
         * 创建商品订单
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/productOrder/createProductOrder")
        fun createProductOrder(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
                               @Field("productOrderStr") productOrderStr: String): Observable<BaseResponse<CreateProductOrderBean>>

        /**
         * Posts province, city and area as form fields, with no rk. The response data is a
         * Boolean.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/productOrder/productCoverStatus")
        fun checkProductCover(@Field("province") province: String,
                              @Field("city") city: String,
                              @Field("area") area: String): Observable<BaseResponse<Boolean>>

        /**
         * @param cartItemIds    购物车商品ID,如果为立即购买，其实传空值
         * @param orderConfirmSource    1：点击购买进入，2：购物车领取进入，3：待付款订单
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/productOrder/productOrderInfoConfirm")
        fun productOrderConfirm(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
                                @Field("cartItemIds") cartItemIds: String? = null,
                                @Field("orderNum") orderNum: String? = null,
                                @Field("orderConfirmSource") orderConfirmSource: Int = 1,
                                @Field("productId") productId: String? = null,
                                @Field("quantity") quantity: String? = null): Observable<BaseResponse<ProductConfirmOrderBean>>

        /**
         * 搜索产品列表
         */
        @FormUrlEncoded
        @POST("hikappservice/api/product/data-search")
        fun getProductList(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
                           @Field("keywords") keywords: String?,
                           @Field("categoryId") categoryId: String?,
                           @Field("attrs") attrs: String?,
                           @Field("saleTag") saleTag: String?,
                           @Field("priceSection") priceSection: String?,
                           @Field("sortField") sortField: String?,
                           @Field("saleVolume") saleVolume: String?,
                           @Field("pageNumber") pageNumber: Int,
                           @Field("pageSize") pageSize: Int): Observable<BaseResponse<List<ProductListBean>>>

        /**
         * 获取产品分类
         */
        @GET("hikappservice/api/category/data-top")
        fun getProductCategory(@Query("rk") rk: String = AccountManager.getAuthorizationHeader()): Observable<BaseResponse<List<ProductCategoryBean>>>

        /**
         * 获取分类参数标签
         */
        @FormUrlEncoded
        @POST("hikappservice/api/category/data-load-attr_mobile")
        fun getProductParam(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
                            @Field("categoryId") categoryId: String?): Observable<BaseResponse<List<ProductParamLabelBean>>>

    }

    /**
     * Volatile makes the instance written inside the lock visible to threads that read it outside
     * the lock in getService.
     */
    @Volatile
    private var service: ProductService? = null

    /**
     * Accessed as a property, ProductApi.getService, with no parentheses.
     */
    val getService: ProductService
        get() {
            // This first check skips the lock once the service exists.
            if (service == null) {
                synchronized(ProductApi::class.java) {
                    // Two threads can both pass the first check. This second check, inside the
                    // lock, lets only one of them create the service.
                    if (service == null) {
                        service = ServiceCreator.create(ProductService::class.java)
                    }
                }
            }
            // If ServiceCreator.create throws, service stays null and the next access tries again.
            return service!!
        }
}
