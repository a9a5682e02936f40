/*
 * Receives the category-list reply and hands its data to the presenter's view when one is
 * attached. On failure it shows the reply's message as a toast and sends nothing to the view.
 */
package app.productsearch

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.HikProductCategoryBean

class CategoryCallback(val presenter: SearchProductPresenter
                               ,t: io.reactivex.disposables.CompositeDisposable
): BaseObserver<MutableList<HikProductCategoryBean>>(t) {

    override fun onSuccess(response: BaseResponse<MutableList<HikProductCategoryBean>>) {
        presenter.view?.onCategoriesLoaded(response.data!!)
    }

    override fun onFail(response: BaseResponse<MutableList<HikProductCategoryBean>>) {
        ToastUtils.show(response.message)
    }
}
