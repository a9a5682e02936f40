/*
 * Delivers the tier list: success fills the list, failure shows the server message in the empty
 * view, and completion hides the loading shown by loadVipList.
 */
package deposit.vip.ui

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositVip
import app.net.rx.BaseObserver
import io.reactivex.disposables.Disposable

class VipListSubscriber(
    private val presenter: DepositVipPresenter,
    d: io.reactivex.disposables.CompositeDisposable
) : BaseObserver<List<DepositVip>>(d) {
    override fun onSuccess(response: BaseResponse<List<DepositVip>>) {
        // Requires the response to carry data; the !! throws on a null list.
        presenter.currentView()?.showVipList(response.data!!)
    }

    override fun onComplete() {
        super.onComplete()
        presenter.currentView()?.hideLoading()
    }

    override fun onFail(response: BaseResponse<List<DepositVip>>) {
        presenter.currentView()?.showError(response.message)
    }
}
