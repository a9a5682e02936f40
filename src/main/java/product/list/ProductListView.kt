/*
 * These are the callbacks the presenter uses to deliver one page of products or an error message.
 */
package product.list

import app.mvp.BaseView
import com.hikvision.security.support.product.bean.ProductListBean

interface ProductListView : BaseView {
    fun showProducts(isFirstPage: Boolean, data: List<ProductListBean>)
    fun showError(isFirstPage: Boolean, message: String?)
}
