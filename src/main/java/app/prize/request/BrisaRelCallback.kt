/*
 * Receives the task detail requested by PrizeViewModel.loadBrisaRel. It publishes the detail to
 * brisaRel only when the response reports success, and otherwise just logs it.
 */
package app.prize.request

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.BrisaRelBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable
import com.orhanobut.logger.Logger

class BrisaRelCallback(
    private val viewModel: PrizeViewModel,
    disposable: CompositeDisposable
) :
    BaseObserver<BrisaRelBean>(disposable) {
    override fun onSuccess(response: BaseResponse<BrisaRelBean>) {
        if (response.isSuccess) {
            // postValue lets this run off the main thread. The data may be null.
            viewModel.brisaRel.postValue(response.data)
        }
    }

    override fun onFail(response: BaseResponse<BrisaRelBean>) {
        Logger.t("kestrel").d(response)
    }
}
