/*
 * Requests product categories from ProductApi, applies the schedulers from RxSchedulers, and
 * subscribes a ProductCategoryCallback. That callback later reaches the bound view through
 * requireView.
 */
package app.product.category

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import d.n.t.a.product.ProductApi

/**
 * 产品分类实现
 */
class ProductCategoryPresenter : BasePresenter<ProductCategoryDisplay>(), ProductCategoryView {

    override fun loadProductCategory(isRefresh: Boolean) {
        ProductApi.getService.getProductCategory().compose(RxSchedulers.applySchedulers())
                .subscribe(ProductCategoryCallback(this, isRefresh, disposable))
    }

    companion object {
        // 供回调访问当前绑定的视图
        @JvmStatic
        fun requireView(presenter: ProductCategoryPresenter): ProductCategoryDisplay? = presenter.getView()
    }
}
