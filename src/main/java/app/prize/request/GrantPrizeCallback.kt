/*
 * Handles the reply to a tier-grant request. On success it publishes the grant data and marks the
 * granted scale entry as received in the moment prize list. On failure it logs the reply and shows
 * a retry toast.
 */
package app.prize.request

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.GrantPrizeData
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable
import com.orhanobut.logger.Logger

class GrantPrizeCallback(
    disposable: CompositeDisposable,
    private val viewModel: PrizeViewModel,
    private val activityId: Int,
    private val scaleIndex: Int,
) : BaseObserver<GrantPrizeData>(disposable) {

    override fun onSuccess(response: BaseResponse<GrantPrizeData>) {
        if (response.isSuccess) {
            viewModel.grantPrize.postValue(response.data)
            // grantScalePrize only sends the request once this list holds an entry at scaleIndex.
            // The !! throws if the list has since become null.
            val scale = viewModel.momentPrizeList.getValue()!!
            scale.scaleList[scaleIndex].received = 1
            // The same object is edited in place and then set again, so observers see the received
            // flag. For example, scaleIndex 2 flips scaleList[2].
            viewModel.momentPrizeList.setValue(scale)
        }
    }

    override fun onFail(response: BaseResponse<GrantPrizeData>) {
        Logger.t("kestrel").d(response)
        //出错
        ToastUtils.show("领取失败,请稍后重试")
    }

}
