/*
 * Sends the account-cancellation request and exposes its outcome, a resource wrapping an optional
 * list of failure beans, through live data.
 */
package d.n.a.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.util.GsonUtil
import app.net.rx.RxSchedulers
import app.http.result.Resource
import app.account.api.AuthService
import com.hikvision.account.bean.CancellationFailBean

class CancellationViewModel : MvvmViewModel() {

    /**
     * Filled by CancellationRequestCallback with setValue, so results must reach it on the main
     * thread.
     */
    val resultLiveData = MutableLiveData<Resource<ArrayList<CancellationFailBean>?>>()

    fun getResultLiveData(): LiveData<Resource<ArrayList<CancellationFailBean>?>> {
        return resultLiveData
    }

    fun submitCancellation(reason: String, advice: String?) {
        // Keys are "reason" and "advise"; the advice value may be null.
        val map = mapOf(
            "reason" to reason,
            "advise" to advice
        )
        AuthService.service()
            .cancelAccount(GsonUtil.toRequestBody(map))
            .compose(RxSchedulers.get())
            .subscribe(CancellationRequestCallback(this@CancellationViewModel, disposable))
    }
}
