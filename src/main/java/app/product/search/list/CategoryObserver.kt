/*
 * Receives the category list response and hands its data to the presenter's view, if one is
 * attached, for the category popup; the onFail override does nothing, so a failed response leaves
 * the view unchanged.
 */
package app.product.search.list

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.HikProductCategoryBean

/**
 * 分类通知
 */
class CategoryObserver(private val presenter: ProductListPresenter2, disposable: io.reactivex.disposables.CompositeDisposable) :
    BaseObserver<List<HikProductCategoryBean>>(disposable) {

    override fun onSuccess(response: BaseResponse<List<HikProductCategoryBean>>) {
        presenter.getView()?.showCategories(response.data!!)
    }

    override fun onFail(response: BaseResponse<List<HikProductCategoryBean>>) {
    }
}
