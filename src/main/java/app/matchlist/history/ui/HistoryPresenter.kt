/*
 * Starts the network calls for the history list screen and hands each result to an observer that
 * reports back to the view. Every subscription shares the presenter's disposable container.
 */
package app.matchlist.history.ui

import app.fragment.loading.LoadingDialog
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import matchlist.api.MerchantApi

/**
 * 历史办展列表的展示者
 */
class HistoryPresenter : BasePresenter<HistoryView>(), HistoryContract {

    /**
     * 加载处理过的办展类型信息
     *
     * @param isRefresh 是否是刷新
     */
    override fun loadHistoryMatchList(isRefresh: Boolean) {

        // Pull-to-refresh calls pass true and skip the dialog, and HistoryListObserver skips
        // hiding it in that same case.
        if (!isRefresh) {
            (view as? LoadingDialog)?.showLoading()
        }

        MerchantApi.service
                .getHistoryMatchList()
                .compose(RxSchedulers.ioToMain())
                .subscribe(HistoryListObserver(this, isRefresh, disposable))
    }

    /**
     * 删除指定的历史办展记录
     *
     * @param matchId 办展ID
     */
    fun loadMatchDetail(matchId: String) {
        MerchantApi.service
                .removeConfigOrder(matchId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(DetailObserver(this, disposable))
    }
}
