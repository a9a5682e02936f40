package app.b2b.count.ui

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.bean.PushAndSmsSwitch
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * Forwards the push-switch query result into the view model's LiveData. Success and failure are
 * both posted, so observers see null when a failed reply carries no data.
 */
class PushSwitchResponseCallback(private val pushSwitchViewModel: PushSwitchViewModel,
    disposable: CompositeDisposable
) : BaseObserver<PushAndSmsSwitch>(disposable) {

   override fun onFail(response: BaseResponse<PushAndSmsSwitch>) {
        // postValue works from any thread and delivers on the main thread, so this does not depend
        // on which thread the callback runs on.
        pushSwitchViewModel.pushSwitchData.postValue(response.data)
    }

   override fun onSuccess(response: BaseResponse<PushAndSmsSwitch>) {
        pushSwitchViewModel.pushSwitchData.postValue(response.data)
    }
}
