/*
 * Delivers a page of deposit records to the attached view and tells it whether this is the first
 * page.
 */
package app.deposit.record

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositRecordData
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class DepositRecordSubscriber(
    private val presenter: DepositRecordPresenterImpl,
    disposable: CompositeDisposable
) : BaseObserver<DepositRecordData>(disposable) {
    /**
     * This flag is captured at construction, so a later nextPage or refresh cannot relabel this
     * response. For example, right after refresh pageNum is 1 and this is true.
     */
    private val isFirstPage = presenter.pageNum == 1

    override fun onSuccess(baseResponse: BaseResponse<DepositRecordData>) {
        // Null data or a null message is dropped without notifying the view.
        if (baseResponse.data != null) {
            presenter.attachedView?.showRecords(isFirstPage, baseResponse.data!!)
        }
    }

    override fun onFail(baseResponse: BaseResponse<DepositRecordData>) {
        if (baseResponse.message != null) {
            presenter.attachedView?.showError(baseResponse.message!!)
        }
    }
}
