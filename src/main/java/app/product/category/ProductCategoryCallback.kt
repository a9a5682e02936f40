/*
 * Sends the category request result to the presenter's current view. A failure passes the server
 * message with null data, and a success passes the data with a null message. Both pass the
 * isRefresh flag fixed at construction. If the view lookup returns null, nothing is shown.
 */
package app.product.category

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.product.bean.ProductCategoryBean
import io.reactivex.disposables.CompositeDisposable

/**
 * 产品分类请求回调
 */
class ProductCategoryCallback constructor(val presenter: ProductCategoryPresenter,
                                          val isRefresh: Boolean,
                                          disposable: CompositeDisposable)
    : BaseObserver<List<ProductCategoryBean>>(disposable) {

    override fun onFail(baseResponse: BaseResponse<List<ProductCategoryBean>>) {
        ProductCategoryPresenter.requireView(presenter)?.showCategories(baseResponse.message, null, isRefresh)
    }

    override fun onSuccess(baseResponse: BaseResponse<List<ProductCategoryBean>>) {
        ProductCategoryPresenter.requireView(presenter)?.showCategories(null, baseResponse.data, isRefresh)
    }
}
