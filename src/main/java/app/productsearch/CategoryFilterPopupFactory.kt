/*
 * Builds a CategoryFilterPopup from the fragment's context, asserting it is non-null, so the
 * fragment must be attached.
 */
package app.productsearch

import ui.category.filter.CategoryFilterPopup

internal class CategoryFilterPopupFactory(
    private val owner: SearchProductFragment
) : () -> CategoryFilterPopup {
    override fun invoke(): CategoryFilterPopup {
        val context = owner.context
        return CategoryFilterPopup(context!!, owner)
    }
}
