/*
 * Reads the ViewModelStore from whatever owner the wrapped provider returns, each time it is
 * invoked.
 */
package app.promote.ui.progress

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ParentStoreProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = provider.invoke().viewModelStore
}
