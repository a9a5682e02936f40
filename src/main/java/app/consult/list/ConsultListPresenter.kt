package app.consult.list

import app.consult.api.ConsultApi
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import com.hikvision.quavinix.bean.ProjectConsultEnum

/**
 * Keeps one page counter and two mode flags shared by all list requests; callbacks read the flags
 * and then reset them.
 */
class ConsultListPresenter : BasePresenter<ConsultListView>(), ConsultListPresenterContract {
    var refreshing: Boolean = false
    var loadingMore: Boolean = false
    /**
     * Pages start at 1; a refresh resets to 1 and each load-more adds one before the request, so
     * the second page requested is 2.
     */
    private var page = 1
    private var pageSize = 10


    fun refreshWithPage(id: Int?, keyword: String?) {
        refreshing = true
        page = 1
        fetch(id, keyword)
    }

    fun fetch(id: Int?, keyword: String?) {
        ConsultApi.getService().getConsultArticleList(category = id, pageSize = pageSize, pageNumber = page, keyWord = keyword)
                .compose(RxSchedulers.applySchedulers()).subscribe(ConsultListCallback(this, disposable))
    }

    /**
     * Any type other than learning or scene video sends no request, leaving the flags set by the
     * caller unchanged.
     */
    fun loadByType(type: String, keyword: String?) {
        if (type == ProjectConsultEnum.LEARNING_VIDEO.type) {
            ConsultApi.getService().getConsultLearningVideoList(pageSize = pageSize, pageNumber = page, keyWord = keyword)
                    .compose(RxSchedulers.applySchedulers()).subscribe(LearningVideoListCallback(this, disposable))
        } else if (type == ProjectConsultEnum.SCENE_VIDEO.type) {
            ConsultApi.getService().getConsultSceneVideoList(pageSize = pageSize, pageNumber = page, keyWord = keyword)
                    .compose(RxSchedulers.applySchedulers()).subscribe(SceneVideoListCallback(this, disposable))
        }


    }

    fun refresh(keyword: String?) {
        refreshing = true
        page = 1
        requestList(keyword)
    }

    fun loadMore(keyword: String?) {
        // The page is incremented before the request and stepped back if the request fails, so a
        // retry after a failure asks for the same page again.
        page ++
        loadingMore = true
        requestList(keyword)
    }

    fun refreshByType(type: String, keyword: String?) {
        refreshing = true
        page = 1
        loadByType(type, keyword)
    }

    fun loadMoreByType(type: String, keyword: String?) {
        // Same rule as loadMore: the page advances before the request and is stepped back if the
        // request fails.
        page++
        loadingMore = true
        loadByType(type, keyword)
    }

    /**
     * Poster list request; its callback resets both flags when the response arrives.
     */
    fun requestList(keyword: String?) {
        ConsultApi.getService().getConsultPosterList(pageSize = pageSize, pageNumber = page, keyWord = keyword)
                .compose(RxSchedulers.applySchedulers()).subscribe(ConsultListCallback2(this, disposable))
    }

    /**
     * Called by the list callbacks on a failure, before they clear the flags: a failed load-more
     * steps the page back.
     */
    fun onListFailed() {
        if (loadingMore) {
            page--
        }
    }

    fun fetchMore(id: Int?, keyword: String?) {
        page ++
        loadingMore = true
        fetch(id, keyword)
    }



}
