/*
 * Resolves the owner through ownerProducer on every call, then returns that owner's
 * ViewModelStore, so the owner does not have to exist at construction.
 */
package grouppurchase.order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
