package app.product.detail2

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.data.bean.ugc.UGCDiscussBeanWarp
import app.common.base.net.observer.BaseObserver
import reactive.core.disposable.Disposable

internal class UgcDiscussCallback(
    private val coroutine: FetchUgcCoroutine,
    disposable: Disposable
) : BaseObserver<UGCDiscussBeanWarp>(disposable) {
    override fun onSuccess(response: BaseResponse<UGCDiscussBeanWarp>) {
        // Data may be null; observers must handle both null and a loaded value.
        coroutine.parent.viewModel.discuss.postValue(response.data)
    }

    override fun onFail(response: BaseResponse<UGCDiscussBeanWarp>) {
        // Null signals failure, so the discussion view can clear or hide itself.
        coroutine.parent.viewModel.discuss.postValue(null)
    }

}
