package app.matchlist.history.ui

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * 观察者
 */
internal class DetailObserver : BaseObserver<Any> {

    /**
     * 展示者，主要用于展示对应的数据
     */
    private val presenter: HistoryPresenter?

    /**
     * 构造方法
     *
     * @param presenter 展示者
     * @param mDisposable Disposable对象
     */
    constructor(presenter: HistoryPresenter, mDisposable: CompositeDisposable): super(mDisposable) {
        // Held so results can reach the view through presenter.view.
        this.presenter = presenter
    }

    /**
     * 处理失败结果
     *
     * @param response 响应对象，其内部包含了响应状态码、响应消息
     */
    override fun onFail(response: BaseResponse<Any>) {
        // Throws if the failure response has a null message.
        presenter?.view?.showResult(false, response.message!!)
    }

    /**
     * 处理成功结果
     *
     * @param response 响应对象，其内部包含了响应数据、响应状态码、响应消息
     */
    override fun onSuccess(response: BaseResponse<Any>) {
        // Passes the response's own success flag, so a reply that arrives but reports failure
        // still shows as unsuccessful.
        presenter?.view?.showResult(response.isSuccess, response.message!!)
    }
}
