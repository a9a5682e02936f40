/*
 * Pages through favorited images 20 at a time and deletes single favorites, always sending
 * ProjectConsultEnum.IMAGE as the type. nextPage and resetPage change page and then call loadPage,
 * and the observer that loadPage creates reads page to tell the first page from later ones.
 */
package app.favorites.hotposter

import app.favorites.CollectionApiHolder
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.quavinix.bean.ProjectConsultEnum

/**
 * 热点海报收藏 presenter
 */
class HotPosterPresenterImpl : BasePresenter<HotPosterView>(), HotPosterPresenter {
    var page: Int = 1
        private set

    fun nextPage() {
        // The page is advanced before loading; a failed load rolls it back.
        page++
        loadPage()
    }

    fun resetPage() {
        page = 1
        loadPage()
    }

    fun loadPage() {
        // An error rolls page back only if page is above 1 and still equals requested. For
        // example, if page 3 fails, page becomes 2 and the next nextPage asks for 3 again.
        val requested = page
        CollectionApiHolder.getApi()
                .getCollection(type = ProjectConsultEnum.IMAGE.type, pageSize = 20, page = page)
                .compose<BaseResponse<Any>>(RxSchedulers.applySchedulers<BaseResponse<Any>>())
                .doOnError { if (requested > 1 && page == requested) page = requested - 1 }
                .subscribe(HotPosterLoadCallback(this, disposable))
    }

    fun deleteItem(id: String, position: String) {
        // HotPosterDeleteCallback.onComplete hides this indicator.
        view?.showLoading("删除中...")
        CollectionApiHolder.getApi()
                .deleteCollection(type = ProjectConsultEnum.IMAGE.type, id = id)
                .compose<BaseResponse<Any>>(RxSchedulers.applySchedulers<BaseResponse<Any>>())
                .subscribe(HotPosterDeleteCallback(this, position, disposable))
    }
}
