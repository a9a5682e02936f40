/*
 * Builds a FilterParamPopupWindow from the fragment's activity and the fragment on each invoke;
 * the !! makes invoke throw while the fragment has no activity.
 */
package app.product.search.list

import app.productsearch.FilterParamPopupWindow

/**
 * Filter Param Popup Factory
 */
class FilterParamPopupFactory(private val fragment: ProductListFragment) : Function0<FilterParamPopupWindow> {
    override fun invoke(): FilterParamPopupWindow {
        val fragmentActivity = fragment.activity!!
        return FilterParamPopupWindow(
            fragmentActivity,
            fragment
        )
    }
}
