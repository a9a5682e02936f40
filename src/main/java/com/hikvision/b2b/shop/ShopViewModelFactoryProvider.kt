/*
 * Returns the AndroidViewModelFactory shared for the activity's application each time it is
 * invoked, so it can be passed wherever a factory supplier is expected.
 */
package com.hikvision.b2b.shop

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

class ShopViewModelFactoryProvider(private val activity: ComponentActivity) : () -> AndroidViewModelFactory {
    override fun invoke(): AndroidViewModelFactory {
        return AndroidViewModelFactory.getInstance(activity.application)
    }
}
