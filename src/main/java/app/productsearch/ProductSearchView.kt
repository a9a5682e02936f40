/*
 * Callbacks the presenter uses to deliver categories, parameter labels, product pages or failures;
 * isLoadMore tells appended pages and their failures apart from full reloads.
 */
package app.productsearch

import app.mvp.BaseView
import com.hikvision.b2b.bean.HikProductBean
import com.hikvision.b2b.bean.HikProductCategoryBean
import com.hikvision.b2b.bean.ProductParamLabelBean

interface ProductSearchView : BaseView {
	fun onLoadFailed(isLoadMore: Boolean, errors: String?)
	fun onProductsLoaded(isLoadMore: Boolean, products: List<HikProductBean>, total: Int)
	fun onCategoriesLoaded(categories: MutableList<HikProductCategoryBean>)
	fun onParamLabelsLoaded(params: List<ProductParamLabelBean>)
}
