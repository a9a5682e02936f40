/*
 * A callback that reports whether a spec selection succeeded, with an optional message.
 */
package mall.sku.view

interface SpecSelectionCallback {
    fun onResult(success: Boolean, message: String?)
}
