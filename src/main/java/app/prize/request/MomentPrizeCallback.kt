/*
 * Puts the moment prize list loaded by PrizeViewModel.loadMomentPrizes into momentPrizeList when
 * the response reports success, and logs failed responses.
 */
package app.prize.request

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.MomentPrizeListBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable
import com.orhanobut.logger.Logger

class MomentPrizeCallback(
    private val viewModel: PrizeViewModel,
    disposable: CompositeDisposable
) : BaseObserver<MomentPrizeListBean>(disposable) {
    override fun onSuccess(response: BaseResponse<MomentPrizeListBean>) {
        if (response.isSuccess) {
            // grantScalePrize indexes into this list and GrantPrizeCallback edits it. An
            // unsuccessful reply leaves any earlier value in place.
            viewModel.momentPrizeList.postValue(response.data)
        }
    }

    override fun onFail(response: BaseResponse<MomentPrizeListBean>) {
        Logger.t("kestrel").d(response)
    }
}
