package app.matchlist.product

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.matchlist.bean.HistoryListItemBean
import h.b.c.a_2

class AddProductsItemObserver(val presenter: MatchProductPresenter, val item: HistoryListItemBean, disposable: a_2) : BaseObserver<Boolean>(disposable) {

    override fun onSuccess(data: BaseResponse<Boolean>) {
        presenter?.loadingDialog?.dismiss2()
        ToastUtils.show("${item?.name}")
    }

    override fun onFail(errorResponse: BaseResponse<Boolean>) {
        presenter?.loadingDialog?.dismiss2()
        ToastUtils.showError(errorResponse.message)
    }
}
