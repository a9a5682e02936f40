/*
 * Callbacks through which the popup reports opening, a confirmed choice and closing.
 */
package ui.category.filter

interface CategorySelectListener {
    fun onShown()

    fun onSelected(firstId: Int?, secondId: Int?, name: String?, extra: Int?)

    fun onDismiss()
}
