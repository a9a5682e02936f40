/*
 * Requests the item's topic list with userType 3 and passes the reply to UgcDiscussCallback2.
 */
package app.product.detail2

fun FetchItemCoroutine.loadUgcDiscuss() {
    viewModel.api.getSearchItemTopicList(
        itemId = itemId,
        userType = 3,
        source = source
    ).subscribe(UgcDiscussCallback2(this, viewModel.disposable))
}
