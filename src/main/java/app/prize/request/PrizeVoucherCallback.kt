/*
 * Puts the vouchers loaded by PrizeViewModel.loadPrizeVouchers into prizeVouchers when the
 * response reports success, and logs failed responses.
 */
package app.prize.request

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.PrizeVoucherBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable
import com.orhanobut.logger.Logger

class PrizeVoucherCallback(
    private val viewModel: PrizeViewModel,
    disposable: CompositeDisposable
) : BaseObserver<List<PrizeVoucherBean>>(disposable) {
    override fun onSuccess(response: BaseResponse<List<PrizeVoucherBean>>) {
        if(response.isSuccess) {
            // The posted list may be null, and an unsuccessful reply leaves the earlier value in
            // place.
            viewModel.prizeVouchers.postValue(response.data)
        }
    }

    override fun onFail(response: BaseResponse<List<PrizeVoucherBean>>) {
        Logger.t("kestrel").d(response)
    }

}
