/*
 * Posts the opportunity data from a successful response into B2BOrderViewModel.opportunityData;
 * the failure hook does nothing.
 */
package order.list

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.OpportunityBean
import io.reactivex.disposables.CompositeDisposable

class OpportunityResponseCallback(private val owner: B2BOrderViewModel, disposable: CompositeDisposable) : BaseObserver<OpportunityBean>(disposable) {

    override fun onSuccess(response: BaseResponse<OpportunityBean>) {
        // Missing data skips the post, and postValue allows this to run off the main thread.
        val opportunityBean = response.data ?: return
        owner.opportunityData.postValue(opportunityBean)
    }

    override fun onFail(response: BaseResponse<OpportunityBean>) {

    }
}
