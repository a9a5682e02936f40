/*
 * Holds the category and sort key for a discussion-list load and starts the fetch from the IO
 * dispatcher.
 */
package app.product.detail2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadUgcCoroutine(
    val viewModel: ProductDetailViewModel,
    val categoryId: String,
    val sortKey: String
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            // load returns once the request is subscribed; the result arrives later through the
            // callback.
            FetchUgcCoroutine(this@LoadUgcCoroutine, this).fetch()
        }
    }
}
