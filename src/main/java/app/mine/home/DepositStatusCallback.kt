/*
 * Sends the result of the deposit-status request to MineViewModel.depositStatus. Success posts the
 * response data as it is. Failure posts null, so observers see a cleared status instead of an old
 * one.
 */
package app.mine.home

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositStatus

import io.reactivex.disposables.CompositeDisposable

class DepositStatusCallback(
    private val viewModel: MineViewModel,
    disposable: CompositeDisposable
) : BaseObserver<DepositStatus>(disposable) {

    override fun onFail(response: BaseResponse<DepositStatus>) {
        viewModel.depositStatus.setValue(null)
    }

    override fun onSuccess(response: BaseResponse<DepositStatus>) {
        viewModel.depositStatus.setValue(response.data)
    }
}
