/*
 * Requests one page of published demands from DemandRepository and applies the RxSchedulers
 * transformer. It then subscribes a PublishedCallback that reports back to the attached view.
 */
package demand.published.ui

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.demand.DemandRepository

class PublishedPresenter : BasePresenter<PublishedView>(), PublishedContract {

    /**
     * 分页获取已发布需求列表
     *
     * @param pageNum 整型，获取分页的第几页数据
     */
    fun loadPage(pageNum: Int, silent: Boolean) {
        // The silent flag suppresses the loading indicator; PublishedCallback gets the same flag
        // so the hide matches the show.
        if (!silent) {
            view?.showLoading()
        }
        val observable = DemandRepository.getApi().demandPublished(pageNumber = pageNum)
        observable.compose(RxSchedulers.transformer())
            .subscribe(
                PublishedCallback(
                    this@PublishedPresenter,
                    silent,
                    disposable
                )
            )
    }
}
