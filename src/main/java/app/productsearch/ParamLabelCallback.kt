/*
 * Delivers the parameter labels for the filter popup to the presenter's view when a success reply
 * carries data. A failed reply makes no call at all, so the view keeps whatever labels it had.
 */
package app.productsearch

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.ProductParamLabelBean

class ParamLabelCallback(val presenter: SearchProductPresenter
                                 , t: io.reactivex.disposables.CompositeDisposable
): BaseObserver<List<ProductParamLabelBean>>(t) {

    override fun onSuccess(baseResponse: BaseResponse<List<ProductParamLabelBean>>) {
        // Does nothing if a success response has no data.
        baseResponse.data?.let { presenter.view?.onParamLabelsLoaded(it) }
    }

    override fun onFail(baseResponse: BaseResponse<List<ProductParamLabelBean>>) {

    }
}
