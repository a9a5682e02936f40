/*
 * Presenter contract. A call with no argument loads with isRefresh true.
 */
package app.product.category

import app.mvp.BasePresenterContract

/**
 * 产品分类
 */
interface ProductCategoryView : BasePresenterContract<ProductCategoryDisplay> {

    fun loadProductCategory(isRefresh: Boolean = true)
}
