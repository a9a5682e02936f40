package app.b2b.apply.upload.request

import com.dalsabex.base.net.retrofit.BaseResponse
import app.http.support.BaseObserver
import lib.base.ui.widget.toast.ToastUtils

class EnterpriseNameCallback(private val viewModel: EnterpriseViewModel, disposable: h.b.c.a_2?) : BaseObserver<Boolean>(disposable) {

    override fun onSuccess(response: BaseResponse<Boolean>) {
        viewModel.result.setValue(response.data)
    }

    /**
     * A failed check only shows the server message, so result keeps its previous value.
     */
    override fun onFail(response: BaseResponse<Boolean>) {
        ToastUtils.showToast(response.msg)
    }
}
