/*
 * Keeps two pieces of search-page state as LiveData: the hot-search list that loadData fetches and
 * the hint list that requestHint fetches for a typed keyword. Both requests go through
 * RxSchedulers.applySchedulers and a BaseObserver built on the one shared CompositeDisposable.
 * Each writes its answer into its own MutableLiveData, so observers of the getters see every new
 * result. onCleared clears the shared disposable when the ViewModel is cleared.
 */
package com.hikvision.security.support.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.AccountManager
import app.net.ServiceCreator
import app.net.rx.BaseObserver
import app.net.rx.RxSchedulers
import app.search.input.SearchApiProvider
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.HotSearchBean
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Hot search terms and input hints of the search input page.
 */
class SearchViewModel : ViewModel() {

    /**
     * Retrofit form POST for the hot-search terms; rk defaults to the current authorization header
     * from AccountManager, so loadData passes no argument.
     */
    interface HotSearchApi {
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/search/queryHotSearch")
        fun queryHotSearch(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader()
        ): Observable<BaseResponse<List<HotSearchBean>>>
    }

    private val disposable = CompositeDisposable()
    private val hotSearchData = MutableLiveData<List<HotSearchBean>>()
    private val associateData = MutableLiveData<List<String>>()

    fun getHotSearchData(): LiveData<List<HotSearchBean>> = hotSearchData

    fun getAssociateData(): LiveData<List<String>> = associateData

    fun loadData() {
        ServiceCreator.create(HotSearchApi::class.java).queryHotSearch()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<List<HotSearchBean>>(disposable) {
                override fun onSuccess(response: BaseResponse<List<HotSearchBean>>) {
                    hotSearchData.value = response.data
                }

                override fun onFail(response: BaseResponse<List<HotSearchBean>>) {
                    // A failure posts null rather than an empty list or the previous value, so
                    // observers must treat null as the error case.
                    hotSearchData.value = null
                }
            })
    }

    fun requestHint(keyword: String) {
        SearchApiProvider.getSearchService().querySearchHint(keyword = keyword)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<List<String>>(disposable) {
                override fun onSuccess(response: BaseResponse<List<String>>) {
                    associateData.value = response.data
                }

                override fun onFail(response: BaseResponse<List<String>>) {
                    // As with the hot list, a failed hint request replaces any earlier hints with
                    // null.
                    associateData.value = null
                }
            })
    }

    override fun onCleared() {
        disposable.clear()
    }
}
