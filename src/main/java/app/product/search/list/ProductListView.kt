/*
 * Callbacks through which the presenter delivers products with a total, categories, parameter
 * labels and load errors; products and errors also carry a refresh flag.
 */
package app.product.search.list

import app.mvp.BaseView
import com.hikvision.b2b.bean.HikProductCategoryBean
import com.hikvision.b2b.bean.ProductParamLabelBean
import com.hikvision.security.support.product.bean.ProductListBean

interface ProductListView : BaseView {
    fun showProducts(refresh: Boolean, products: List<ProductListBean>, total: Int)
    fun showCategories(categories: List<HikProductCategoryBean>)
    fun showParamLabels(labels: List<ProductParamLabelBean>)
    fun showLoadError(refresh: Boolean, msg: String?)
}
