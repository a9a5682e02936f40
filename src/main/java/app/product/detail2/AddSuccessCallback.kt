package app.product.detail2

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import com.dalsabex.base.ui.widget.toast.ToastHelper

class AddSuccessCallback(val viewModel: ProductViewModel, disposable: io.reactivex.disposables.CompositeDisposable) :
    BaseObserver<Any>(disposable) {
    override fun onFail(response: BaseResponse<Any>) {
        ToastHelper.showToast(response.message)
    }

    /**
     * Only a response marked successful shows the toast and pages forward.
     */
    override fun onSuccess(response: BaseResponse<Any>) {
        if (response.isSuccess) {
            ToastHelper.showToast("添加成功")
            viewModel.loadNextPage()
        }
    }
}
