/*
 * Supplies one lazily built, process-wide Retrofit service for search hints, created through
 * ServiceCreator. The hint call posts the form fields rk and queryString and returns an RxJava
 * Observable of strings.
 */
package app.search.input

import app.account.AccountManager
import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.ServiceCreator
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object SearchApiProvider {
    interface SearchApi {
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/search/queryHint")
        fun querySearchHint(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("queryString") keyword: String
        ): Observable<BaseResponse<List<String>>>
    }

    @Volatile
    private var searchService: SearchApi? = null
    fun getSearchService(): SearchApi {
        if (searchService == null) {
            synchronized(SearchApiProvider::class.java) {
                if (searchService == null) {
                    searchService = ServiceCreator.create(SearchApi::class.java)
                }
            }
        }
        return searchService!!
    }
}
