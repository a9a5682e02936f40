/*
 * Delivers the history list response to the presenter's view and closes the loading dialog that a
 * non-refresh load opened. Both success and failure go to onHistoryLoaded: failure always reports
 * false, and success reports the response's own isSuccess flag. The view is reached through the
 * presenter, so nothing is delivered when there is no view.
 */
package app.matchlist.history.ui

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.matchlist.bean.HistoryListItemBean
import app.fragment.loading.LoadingDialog
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * 观察者
 */
internal class HistoryListObserver : BaseObserver<List<HistoryListItemBean>> {

    /**
     * 展示者，主要用于展示对应的数据
     */
    private val presenter: HistoryPresenter?

    /**
     * 是否是刷新
     */
    private val isRefresh: Boolean

    /**
     * 构造方法
     *
     * @param presenter 展示者
     * @param mDisposable Disposable对象
     * @param isRefresh 是否是刷新
     */
    constructor(presenter: HistoryPresenter, isRefresh: Boolean, mDisposable: CompositeDisposable): super(mDisposable) {
        // Held so results can reach the view through presenter.view.
        this.presenter = presenter
        this.isRefresh = isRefresh
    }

    /**
     * 处理失败结果
     *
     * @param response 响应对象，其内部包含了响应状态码、响应消息
     */
    override fun onFail(response: BaseResponse<List<HistoryListItemBean>>) {
        // The data list is passed on as it is and may be null.
        presenter?.view?.onHistoryLoaded(false, response.message,
                response.data as MutableList<HistoryListItemBean>?)
    }

    /**
     * 处理成功结果
     *
     * @param response 响应对象，其内部包含了响应数据、响应状态码、响应消息
     */
    override fun onSuccess(response: BaseResponse<List<HistoryListItemBean>>) {
        presenter?.view?.onHistoryLoaded(response.isSuccess, response.message,
                response.data as MutableList<HistoryListItemBean>?)
    }

    /**
     * 处理完成结果
     */
    override fun onComplete() {
        super.onComplete()

        // This mirrors HistoryPresenter: only non-refresh loads opened the dialog, and only when
        // the view is a LoadingDialog.
        if (!isRefresh) {
            (presenter?.view as? LoadingDialog)?.hideLoading()
        }
    }
}
