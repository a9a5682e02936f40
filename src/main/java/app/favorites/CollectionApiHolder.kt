/*
 * Holds one lazily created CollectionApi and declares its three form-encoded POST endpoints.
 * getApi builds the service through ServiceCreator on first use and returns that same instance
 * afterwards; HotPosterPresenterImpl calls it for each request and subscribes to the returned
 * Observable.
 */
package app.favorites

import app.account.AccountManager
import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.FavoritesIndexBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 收藏相关接口的懒加载持有者
 */
object CollectionApiHolder : Any() {

    /**
     * Volatile so that a thread skipping the lock sees the instance another thread stored.
     */
    @Volatile
    private var api : CollectionApi? = null;


    fun getApi(): CollectionApi {

        // The outer test avoids locking once the api exists; the inner test stops two threads that
        // both saw null from each creating one.
        if (api == null) {
            synchronized(CollectionApiHolder.javaClass) {
                if (api == null) {
                    api = ServiceCreator.create(CollectionApi::class.java);
                }
            }
        }

        return api!!;
    }

    interface CollectionApi {

        /**
         * Every call sends rk from AccountManager.getAuthorizationHeader(), read when the call is made,
         * unless a caller passes its own.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/collection/quantity/modules/get")
        fun getModulesQuantity(@Field("rk") rk: String = AccountManager.getAuthorizationHeader()): Observable<BaseResponse<FavoritesIndexBean>>;

        /**
         * The Kotlin parameter page is sent as the form field pageNumber.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/collection/get")
        fun getCollection(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
                          @Field("type") type: String,
                          @Field("pageSize") pageSize: Int,
                          @Field("pageNumber") page: Int): Observable<BaseResponse<Any>>

        @FormUrlEncoded
        @POST("hikappservice/app_merchants/collection/delete")
        fun deleteCollection(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
                             @Field("type") type: String,
                             @Field("id") id: String): Observable<BaseResponse<Any>>;
    }
}
