/*
 * Requests the discussion topic list for the parent's category and sort key, and hands the result
 * to UgcDiscussCallback, which reads back through parent to reach the view model.
 */
package app.product.detail2

import kotlinx.coroutines.CoroutineScope

internal class FetchUgcCoroutine(
    val parent: LoadUgcCoroutine,
    val scope: CoroutineScope
) {
    fun fetch() {
        parent.viewModel.ugcService
            .getSearchItemTopicList(
                itemId = parent.categoryId,
                userType = 2,
                source = parent.sortKey
            )
            .subscribe(UgcDiscussCallback(this, parent.viewModel.disposable))
    }
}
