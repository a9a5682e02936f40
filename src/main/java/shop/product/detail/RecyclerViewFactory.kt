/*
 * Creates a new, empty RecyclerView on each call, using the fragment's context, so the fragment
 * must be attached.
 */
package shop.product.detail

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewFactory(private val fragment: ProductDetailFragment) : () -> RecyclerView {
    override fun invoke(): RecyclerView {
        return RecyclerView(fragment.requireContext())
    }
}
