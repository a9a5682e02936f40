/*
 * Connects a pull-to-refresh frame to the category presenter. PtrDefaultHandler allows a pull only
 * when the content cannot scroll further up. Each refresh reloads categories with isRefresh false.
 */
package app.product.category

import android.view.View
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

/**
 * 产品分类下拉刷新处理
 */
class ProductCategoryRefreshHandler constructor(val ownerFragment: ProductCategoryFragment,
                                                val header: PtrDefaultHeader)
    : PtrHandler {

    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        // If the fragment has no presenter, no request is made.
        ownerFragment.presenter?.loadProductCategory(false)
    }
}
