/*
 * Returns the activity's ViewModelStore, so a ViewModelLazy built with it shares the activity's
 * ViewModel instances.
 */
package app.product.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreHolder(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
