/*
 * Callbacks the presenter uses to deliver a page of products or an error, with isRefresh marking
 * first-page results.
 */
package product.searchother

import app.mvp.BaseView
import com.hikvision.b2b.bean.HikProductBean

interface ProductListView : BaseView {
    fun showProducts(isRefresh: Boolean, data: List<HikProductBean>, pageSize: Int)
    fun showError(isRefresh: Boolean, message: String?)
}
