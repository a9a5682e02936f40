/*
 * Takes the opportunity response for the order detail screen and posts its data to the view
 * model's opportunity LiveData; the failure hook does nothing.
 */
package app.order.detail

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.OpportunityBean
import io.reactivex.disposables.CompositeDisposable

class OpportunityCallback(private val presenter: OrderDetailViewModel, disposable: CompositeDisposable) : BaseObserver<OpportunityBean>(disposable) {

    override fun onSuccess(response: BaseResponse<OpportunityBean>) {
        // A response without data returns here, so observers get no update, and postValue lets
        // this run off the main thread.
        val opportunityBean = response.data ?: return
        presenter.opportunity.postValue(opportunityBean)
    }

    override fun onFail(response: BaseResponse<OpportunityBean>) {

    }
}
