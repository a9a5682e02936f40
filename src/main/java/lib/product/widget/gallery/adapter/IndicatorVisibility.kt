package lib.product.widget.gallery.adapter

/**
 * Shows or hides a gallery's page indicator bar.
 */
interface IndicatorVisibility {

    fun hideIndicator()

    fun showIndicator()
}
