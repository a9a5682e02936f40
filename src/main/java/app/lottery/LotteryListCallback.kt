package app.lottery

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.LotteryBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * Reads pageNum at response time, so a page change before the reply arrives alters the first-page
 * flag.
 */
class LotteryListCallback(private val presenter: LotteryPresenterImpl, disposable: CompositeDisposable) :
    BaseObserver<List<LotteryBean>>(disposable) {
    override fun onFail(response: BaseResponse<List<LotteryBean>>) {
        presenter.currentView()?.showError(presenter.pageNum == 1, response.message)
    }

    override fun onSuccess(response: BaseResponse<List<LotteryBean>>) {
        // A success with null data is treated as an error using the server message.
        if (response.data != null) {
            presenter.currentView()?.showLotteries(presenter.pageNum == 1, response.data!!)
        } else {
            presenter.currentView()?.showError(presenter.pageNum == 1, response.message)
        }
    }
}
