/*
 * Tracks the seckill page index and starts list requests; the callback reports each result to the
 * view.
 */
package app.seckill

import app.shop.api.MallApi
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

class SeckillPresenter : BasePresenter<SeckillView>(), SeckillPresenterApi {
    var pageIndex = 1

    fun loadNextPage() {
        pageIndex++
        requestList()
    }

    fun resetPaging() {
        pageIndex = 1
        requestList()
    }

    /**
     * pageIndex is not sent with this request; it only sets the callback's first-page flag.
     */
    fun requestList(){
        MallApi.getService()
                .getSeckillAll()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(SeckillCallback(this,disposable))
    }
}
