/*
 * Puts the discussion reply into the ugcDiscuss LiveData of the owning FetchItemCoroutine's view
 * model, and logs the response under the devuser tag on both outcomes.
 */
package app.product.detail2

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import com.hikvision.data.bean.ugc.UGCDiscussBeanWarp
import com.orhanobut.logger.Logger

class UgcDiscussCallback2(val owner: FetchItemCoroutine, disposable: io.reactivex.disposables.CompositeDisposable) :
    BaseObserver<UGCDiscussBeanWarp>(disposable) {
    override fun onFail(response: BaseResponse<UGCDiscussBeanWarp>) {
        // On failure any earlier discussion value is replaced with null.
        owner.viewModel.ugcDiscuss.value = null
        Logger.t("devuser").d(response)
    }

    override fun onSuccess(response: BaseResponse<UGCDiscussBeanWarp>) {
        Logger.t("devuser").d(response)
        owner.viewModel.ugcDiscuss.value = response.data
    }
}
