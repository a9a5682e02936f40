/*
 * Stores the size of the match list reply in the view model's count; failures are only logged
 * under the devuser tag.
 */
package app.product.detail2

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import com.hikvision.product.bean.MatchBean
import com.orhanobut.logger.Logger

class MatchCountCallback2(
    val viewModel: ProductViewModel,
    disposable: io.reactivex.disposables.CompositeDisposable
) :
    BaseObserver<MatchBean>(disposable) {
    override fun onFail(response: BaseResponse<MatchBean>) {
        Logger.t("devuser").d(response)
    }

    override fun onSuccess(response: BaseResponse<MatchBean>) {
        if (response.isSuccess) {
            // A missing data or rows counts as 0, so a successful reply never leaves count null.
            viewModel.count.value = response.data?.rows?.size ?: 0
        }
    }
}
