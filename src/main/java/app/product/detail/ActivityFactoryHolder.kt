/*
 * When invoked, supplies the application-level AndroidViewModelFactory for the activity, for use
 * as ViewModelLazy's factory producer. It throws IllegalArgumentException while the activity has
 * no application.
 */
package app.product.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryHolder(private val activity: ComponentActivity) : () -> ViewModelProvider.AndroidViewModelFactory {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory =
        activity.application?.let { ViewModelProvider.AndroidViewModelFactory.getInstance(it) }
            ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
}
