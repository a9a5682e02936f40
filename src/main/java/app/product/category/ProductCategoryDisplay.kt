/*
 * Receives category load results: an error message or the category list, plus the refresh flag.
 */
package app.product.category

import app.mvp.BaseView
import com.hikvision.security.support.product.bean.ProductCategoryBean

/**
 * 产品分类视图接口
 */
interface ProductCategoryDisplay : BaseView {

    fun showCategories(message: String?, data: List<ProductCategoryBean>?, isRefresh: Boolean)
}
