/*
 * Receives the filter-parameter label response and hands its data to the presenter's view, if one
 * is attached, to fill the filter popup; the onFail override does nothing, so the popup keeps what
 * it had.
 */
package app.product.search.list

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.ProductParamLabelBean

/**
 * 参数筛选
 */
class ParamLabelObserver(private val presenter: ProductListPresenter2, disposable: io.reactivex.disposables.CompositeDisposable) :
    BaseObserver<List<ProductParamLabelBean>>(disposable) {

    override fun onSuccess(response: BaseResponse<List<ProductParamLabelBean>>) {
        presenter.getView()?.showParamLabels(response.data!!)
    }

    override fun onFail(response: BaseResponse<List<ProductParamLabelBean>>) {
    }
}
