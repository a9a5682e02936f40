/*
 * Receives the result of the enterprise type list request and passes it to the presenter's view:
 * the list on success, the message on failure, and a dismiss when the request completes.
 */
package app.b2b.customersort

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.b2b.bean.CustomerSortBean
import io.reactivex.disposables.CompositeDisposable

class CustomerSortCallback(
    private val presenter: CustomerSortPresenterImpl,
    disposable: CompositeDisposable?
) : BaseObserver<List<CustomerSortBean>>(disposable) {

    override fun onSuccess(response: BaseResponse<List<CustomerSortBean>>) {
        // Returns quietly when no view is attached any more.
        val view = presenter.getView() ?: return
        view.showSortList(response.data)
    }

    override fun onFail(response: BaseResponse<List<CustomerSortBean>>) {
        val view = presenter.getView() ?: return
        view.showError(response.message)
    }

    override fun onComplete() {
        // Runs the base completion first, then dismisses the indicator that loadSortList showed.
        super.onComplete()
        presenter.getView()?.dismiss()
    }
}
