/*
 * Resolves a ViewModelStore from the producer's result; the cast throws if that result is not a
 * ViewModelStoreOwner.
 */
package app.lottery.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().let { it as ViewModelStoreOwner }.viewModelStore
    }
}
