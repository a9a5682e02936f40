/*
 * Builds a FilterParamPopupWindow on the fragment's activity with the fragment as listener, and
 * throws if the activity is null.
 */
package app.productsearch

internal class FilterParamPopupFactory(
    private val owner: SearchProductFragment
) : () -> FilterParamPopupWindow {
    override fun invoke(): FilterParamPopupWindow {
        val activity = owner.activity
        return FilterParamPopupWindow(activity!!, owner)
    }
}
