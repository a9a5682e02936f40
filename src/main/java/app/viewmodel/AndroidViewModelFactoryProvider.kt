/*
 * Function that returns the application-wide AndroidViewModelFactory for activity, reading the
 * application each time it is invoked. It throws IllegalArgumentException while the activity has
 * no application yet.
 */
package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AndroidViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.AndroidViewModelFactory {

    override fun invoke() = activity.application?.let {
        ViewModelProvider.AndroidViewModelFactory.getInstance(it)
    } ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
}
