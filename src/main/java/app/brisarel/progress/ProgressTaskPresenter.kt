/*
 * Pages through progress tasks: nextPage advances pageNum and refresh resets it to 1, then
 * loadData requests that page on the io scheduler and delivers results on the main thread to
 * ProgressTaskCallback.
 */
package app.brisarel.progress

import app.shop.api.MallApi
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

class ProgressTaskPresenter : BasePresenter<ProgressTaskView>(),
    ProgressTaskContract {
    var pageNum = 1;

    override fun nextPage() {
        pageNum++
        loadData()
    }

    override fun refresh() {
        pageNum = 1
        loadData()
    }

    fun loadData() {
        MallApi.getService().getProgressTaskAll(pageNumber = pageNum)
            .compose(RxSchedulers.ioToMain())
            .subscribe(ProgressTaskCallback(this, disposable))
    }

}
