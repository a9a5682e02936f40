package app.mine.home

import com.dalsabex.base.net.retrofit.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositStatus

import h.b.c.a_2

/**
 * Posts the status on success and null on failure, so observers must handle a null status.
 */
class DepositStatusCallback(
    private val viewModel: MineViewModel,
    disposable: a_2
) : BaseObserver<DepositStatus>(disposable) {

    override fun onFail(response: BaseResponse<DepositStatus>) {
        viewModel.depositStatus.setValue(null)
    }

    override fun onSuccess(response: BaseResponse<DepositStatus>) {
        viewModel.depositStatus.setValue(response.data)
    }
}
