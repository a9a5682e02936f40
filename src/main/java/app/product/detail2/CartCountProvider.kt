/*
 * Supplies the cart count as LiveData by asking the view model's db to observe counts for its
 * businessType.
 */
package app.product.detail2

import androidx.lifecycle.LiveData

internal class CartCountProvider(private val viewModel: ProductDetailViewModel) : () -> LiveData<Int> {
    override fun invoke(): LiveData<Int> {
        return viewModel.db.observeCount(viewModel.businessType)
    }
}
