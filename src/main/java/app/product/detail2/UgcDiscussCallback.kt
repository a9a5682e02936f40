/*
 * Delivers the discussion result to the view model's ugcDiscuss, reaching it through the fetch
 * object's parent.
 */
package app.product.detail2

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.data.bean.ugc.UGCDiscussBeanWarp
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

internal class UgcDiscussCallback(
    private val coroutine: FetchUgcCoroutine,
    disposable: CompositeDisposable
) : BaseObserver<UGCDiscussBeanWarp>(disposable) {
    override fun onSuccess(response: BaseResponse<UGCDiscussBeanWarp>) {
        coroutine.parent.viewModel.ugcDiscuss.postValue(response.data)
    }

    override fun onFail(response: BaseResponse<UGCDiscussBeanWarp>) {
        // Posting null on failure replaces any earlier result, so observers get null rather than a
        // stale list.
        coroutine.parent.viewModel.ugcDiscuss.postValue(null)
    }

}
