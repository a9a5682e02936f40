/*
 * Declares lazily created Retrofit access to product requests: category filter labels, the
 * category tree and product search. getService() builds the proxy once through ServiceCreator and
 * returns it on every later call. Each call returns a cold Observable of a BaseResponse.
 */
package app.shop.api

import app.account.AccountManager
import app.net.ServiceCreator
import com.dalsabex.base.bean.RowsBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.HikProductBean
import com.hikvision.b2b.bean.HikProductCategoryBean
import com.hikvision.b2b.bean.ProductParamLabelBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Unused warnings are suppressed for the whole object.
 */
@Suppress("unused")
object ProductApi {
    /**
     * Volatile makes the instance stored inside the lock visible to the unlocked check.
     */
    @Volatile
    private var service: ProductService? = null

    /**
     * Same double-checked pattern as MallApi, locking on this object's own class.
     */
    fun getService(): ProductService {
        if (service == null) {
            synchronized(ProductApi::class.java) {
                if (service == null) {
                    service = ServiceCreator.create(ProductService::class.java)
                }
            }
        }
        return service!!
    }

    /**
     * Relative paths are appended to the base URL given to ServiceCreator.
     */
    interface ProductService {
        /**
         * Sends only categoryId, with no accessToken field.
         */
        @FormUrlEncoded
        @POST("hikappservice/items/itemScreen")
        fun getItemScreen(@Field("categoryId") id: Int): Observable<BaseResponse<List<ProductParamLabelBean>>>

        @FormUrlEncoded
        @POST("hikappservice/items/getCategroyItemsIn")
        fun getCategoryItems(@Field("accessToken") token: String = AccountManager.getAuthorizationHeader()):Observable<BaseResponse<MutableList<HikProductCategoryBean>>>

        /**
         * The token is nullable here, so passing null drops it from the form. Other null fields
         * are left out too, while Int defaults such as cid = 0 are always sent.
         */
        @FormUrlEncoded
        @POST("hikappservice/items/searchProductsMobile")
        fun searchProducts(
            @Field("accessToken") token: String? = AccountManager.getAuthorizationHeader(),
            @Field("p") page: Int = 1,
            @Field("n") n: Int = 10,
            @Field("type") type: Int = 1,
            @Field("sortField") sortField: Int = 0,
            @Field("cPid") cPid: Int = 0,
            @Field("cid") cid: Int = 0,
            @Field("keyword") keyword: String? = null,
            @Field("saleVolume") saleVolume: Int = 0,
            @Field("saleTag") saleTag: String? = null,
            @Field("priceSection") priceSection: String? = null,
            @Field("attrs") attrs: String? = null
        ): Observable<BaseResponse<RowsBean<HikProductBean>>>
    }

}
