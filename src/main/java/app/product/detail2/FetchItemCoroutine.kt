package app.product.detail2

/**
 * The item whose UGC discussion a product view model loads (see loadUgcDiscuss).
 */
class FetchItemCoroutine(
    val viewModel: ProductViewModel,
    val itemId: String,
    val source: String
)
