/*
 * Updates the shared participantNames list from a list of strings, in one of two modes fixed at
 * construction. Error results and null data leave the list unchanged.
 */
package app.grouppurchase.order

import app.http.result.ApiCallback
import app.http.result.Resource
import io.reactivex.disposables.CompositeDisposable

internal class UserHeaderCallback(private val viewModel: GroupPurchaseDetailViewModel, private val prepend: Boolean, disposable: CompositeDisposable): ApiCallback<List<String>>(disposable) {
    override fun dispatchResult(response: Resource<List<String>>) {
        when (response) {
            is Resource.Success -> {
                if (response.data != null) {
                    // Prepend mode inserts only the first string at index 0, or an empty string
                    // when the reply is empty, so the list grows by exactly one. For example, [b,
                    // c] with the reply [a, x] becomes [a, b, c].
                    if (prepend) {
                        if ((response.data!! as List<String>).isNotEmpty()) {
                            viewModel.participantNames.add(0, (response.data!! as List<String>)[0])
                        } else {
                            viewModel.participantNames.add(0, "")
                        }
                    } else {
                        // Replace mode swaps in the whole reply, but an empty reply keeps the old
                        // names rather than clearing them.
                        if ((response.data!! as List<String>).isNotEmpty()) {
                            viewModel.participantNames.clear()
                            viewModel.participantNames.addAll(response.data!! as List<String>)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

}
