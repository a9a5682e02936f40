package app.consult.information

import app.consult.api.ConsultApi
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

class InformationPresenterImpl : BasePresenter<InformationView>(), InformationPresenter {

    /**
     * This is a one-based page index. refresh resets it to 1, and loadMore increments it before
     * requesting.
     */
    var page = 1

    val pageSize = 20

    fun getAttachedView(): InformationView? {
        return view
    }

    fun refresh(type: Int, keyword: String?) {
        page = 1
        requestPage(type, keyword)

    }

    fun loadMore(type: Int, keyword: String?) {
        // The page is increased before requesting and stepped back by InformationCallback if the
        // request fails, so a retry after a failure asks for the same page.
        page++
        requestPage(type, keyword)
    }

    private fun requestPage(type: Int, keyword: String?){
        ConsultApi.getService().searchInformation(type, pageSize, page, keyword)
            .compose(RxSchedulers.ioToMain())
            .subscribe(InformationCallback(this, type, disposable))
    }


}
