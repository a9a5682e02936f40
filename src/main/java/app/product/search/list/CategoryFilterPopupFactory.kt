/*
 * Builds a CategoryFilterPopup from the fragment's context and the fragment itself each time it is
 * invoked; it throws when the context is null.
 */
package app.product.search.list

import ui.category.filter.CategoryFilterPopup

/**
 * Category Filter Popup Factory
 */
class CategoryFilterPopupFactory(private val fragment: ProductListFragment) : Function0<CategoryFilterPopup> {
    override fun invoke(): CategoryFilterPopup {
        val context = fragment.context!!
        return CategoryFilterPopup(context, fragment)
    }
}
