package app.product.category

import android.view.View
import g.a.a.a.a.d_2
import g.a.a.a.a.f_2
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

/**
 * 产品分类下拉刷新处理
 */
class ProductCategoryRefreshHandler constructor(val ownerFragment: ProductCategoryFragment,
                                                val header: PtrDefaultHeader)
    : f_2 {

    /**
     * Delegates the pull-allowed check to the library's default content check.
     */
    override fun a(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return d_2.b(frame, content, header)
    }

    override fun a(frame: PtrFrameLayout) {
        // Refresh reloads with isRefresh false; nothing happens if the fragment has no presenter.
        ProductCategoryFragment.getPresenterOf(ownerFragment)?.loadProductCategory(false)
    }
}
