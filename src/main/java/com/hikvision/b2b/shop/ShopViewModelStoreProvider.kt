/*
 * Returns the activity's own ViewModelStore each time it is invoked, as a function value.
 */
package com.hikvision.b2b.shop

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ShopViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
