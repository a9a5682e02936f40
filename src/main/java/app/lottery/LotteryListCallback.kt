/*
 * Sends the result of one lottery-list request to the presenter's current view, together with
 * whether that request was for page one.
 */
package app.lottery

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.LotteryBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * Captures the first-page flag when created, so it reflects pageNum at request time.
 */
class LotteryListCallback(private val presenter: LotteryPresenterImpl, disposable: CompositeDisposable) :
    BaseObserver<List<LotteryBean>>(disposable) {
    /**
     * For example, after nextPage moves pageNum from 1 to 2, the callback built for that request
     * holds false.
     */
    private val isFirstPage = presenter.pageNum == 1

    override fun onFail(response: BaseResponse<List<LotteryBean>>) {
        // If no view is attached, the result is dropped.
        presenter.currentView()?.showError(isFirstPage, response.message)
    }

    override fun onSuccess(response: BaseResponse<List<LotteryBean>>) {
        // A successful reply with null data is shown as an error, using the reply's message.
        if (response.data != null) {
            presenter.currentView()?.showLotteries(isFirstPage, response.data!!)
        } else {
            presenter.currentView()?.showError(isFirstPage, response.message)
        }
    }
}
