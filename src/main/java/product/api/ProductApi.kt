/*
 * Holds one lazily created Retrofit service for product, comment, cart and match-list requests,
 * and declares those endpoints. getService builds the service on first use under a class lock and
 * returns the same instance afterwards. Most calls default their token field to AccountManager's
 * authorization header, which Kotlin evaluates on every call, so callers usually pass only
 * business ids. Every endpoint returns an RxJava Observable wrapping BaseResponse.
 */
package product.api

import app.account.AccountManager
import app.net.ServiceCreator
import com.dalsabex.base.bean.PagingBaseBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.data.bean.ugc.UGCDiscussBeanWarp
import com.hikvision.product.bean.AttrTree
import com.hikvision.product.bean.CommentLabelBean
import com.hikvision.product.bean.MatchBean
import com.hikvision.product.bean.ProductCommentListBean
import com.hikvision.product.bean.ProductDetailBean
import com.hikvision.product.bean.b2b.CartDataBean
import com.hikvision.product.bean.b2b.ProductDetailB2B
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object ProductApi {
    @Volatile
    private var service: ProductApiService? = null

    fun getService(): ProductApiService {
        // The first check skips locking once the service exists; the second, inside the lock,
        // stops two threads that both saw null from creating two services.
        if (service == null) {
            synchronized(ProductApi::class.java) {
                if (service == null) {
                    service = ServiceCreator.create(ProductApiService::class.java)
                }
            }
        }
        // Non-null here because both paths through the checks have assigned it.
        return service!!
    }

    /**
     * Only annotation values reach the request; Kotlin parameter names do not.
     */
    interface ProductApiService {
        /**
         * The token goes in form field rk; because the defaulted token comes before itemId,
         * callers must pass itemId by name to keep the default.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/product/comment/getOrderCommentStateList") //查询评价标签列表
        fun getOrderCommentLabel(@Field("rk") accessToken: String = AccountManager.getAuthorizationHeader(), @Field("itemId") itemId: String): Observable<BaseResponse<CommentLabelBean>>

        /**
         * Plain GET with query parameters; Retrofit leaves out a null type.
         */
        @GET("hikappservice/api/product/sku") //查询商品数据
        fun getProductDetail(@Query("skuId") skuId: String, @Query("type") type: String?): Observable<BaseResponse<ProductDetailBean>>

        /**
         * The same header fills both rk and accessToken; a default call asks for page 1 with one
         * item per page.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugc/searchItemTopicList") //返回商品的帖子列表
        fun getSearchItemTopicList(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(), @Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader(), @Field("itemId") itemId: String, @Field("indexPage") indexPage: Int = 1, @Field("pageSize") pageSize: Int = 1, @Field("userType") userType: Int, @Field("source") source: String = ""): Observable<BaseResponse<UGCDiscussBeanWarp>>

        /**
         * Asks for the first page of 20 entries, with the item type left as Any.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/shopcart/getShopCartListData") //查询购物车列表
        fun getCartCount(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(), @Field("pageSize") pageSize: Int = 20, @Field("pageNumber") pageNumber: Int = 1): Observable<BaseResponse<PagingBaseBean<Any>>>

        /**
         * itemId and productId default to null, and Retrofit drops null fields, so a call may send
         * only one of them.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/shopcart/addProduct") //加入购物车
        fun addProductToCart(@Field("rk") accessToken: String = AccountManager.getAuthorizationHeader(),@Field("itemId")itemId:String?=null,@Field("productId")productId:String?=null,@Field("quantity")quantity:Int=1): Observable<BaseResponse<Int>>

        /**
         * No token field is sent; type defaults to 0, and paging starts at page 1 with 10 per
         * page.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/product/comment/getOrderCommentList") //获取评论列表
        fun getOrderCommentList(@Field("itemId") itemId: String,@Field("type") type:Int =0,@Field("pageNumber") pageNumber:Int= 1,@Field("pageSize") pageSize:Int= 10): Observable<BaseResponse<ProductCommentListBean>>


        /**
         * userType defaults to 0 here, while getCurrentMatchList leaves it out when it is null.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/allocation/addUserAllocation") //加入选配单
        fun addToCurrentMatchList(@Field("rk")accessToken: String = AccountManager.getAuthorizationHeader(),@Field("userType") userType:Int =0,@Field("itemId") itemId: String,@Field("productId") productId:String): Observable<BaseResponse<Any>>


        /**
         * The leading slash makes Retrofit resolve this path from the host root instead of
         * appending it to the base URL's path, unlike the other endpoints.
         */
        @FormUrlEncoded
        @POST("/hikappservice/app_merchants/allocation/getUserCurrentAllocation") //获取当前选配单
        fun getCurrentMatchList(@Field("rk")accessToken: String = AccountManager.getAuthorizationHeader(), @Field("userType") userType:Int? =null): Observable<BaseResponse<MatchBean>>

        /**
         * The B2B cart endpoints send the header under accessToken, not rk, and every business
         * field here is required.
         */
        @FormUrlEncoded
        @POST("hikappservice/cart/addNew") //B2B加入购物车
        fun addB2BCar(@Field("accessToken")accessToken: String = AccountManager.getAuthorizationHeader(), @Field("skuId")skuId:String, @Field("cartItemType") cartItemType:String, @Field("itemId") itemId:String, @Field("shopId")shopId:String, @Field("saleType")saleType:String, @Field("count")count:Int): Observable<BaseResponse<Any>>

        /**
         * The response is a list of CartDataBean; no paging fields are sent.
         */
        @FormUrlEncoded
        @POST("hikappservice/cart/list") //获取B2B购车数量
        fun getB2BCartCount(@Field("accessToken") accessToken:String = AccountManager.getAuthorizationHeader()): Observable<BaseResponse<List<CartDataBean>>>


        /**
         * Either itemId or skuId may be given; null ones are left out of the form.
         */
        @FormUrlEncoded
        @POST("hikappservice/items/getItemDetail") //B2B商品详情（商品或其规格）
        fun loadSku(@Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader(), @Field("itemId") itemId: String? = null, @Field("skuId") skuId: String? = null): Observable<BaseResponse<ProductDetailB2B>>

        /**
         * skuId comes first here, so the token can keep its default when arguments are passed by
         * position.
         */
        @FormUrlEncoded
        @POST("hikappservice/items/getSkuAttr") //获取商品SKU属性
        fun getSkuAttr(@Field("skuId") skuId: String,@Field("accessToken") accessToken:String = AccountManager.getAuthorizationHeader()): Observable<BaseResponse<List<AttrTree>>>
    }
}
