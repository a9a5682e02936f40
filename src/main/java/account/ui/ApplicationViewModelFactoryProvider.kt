/*
 * Returns the shared AndroidViewModelFactory for the activity's application on each call. If the
 * activity's application is null, it throws IllegalArgumentException instead of returning a
 * factory.
 */
package account.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ApplicationViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.AndroidViewModelFactory {

    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        val application = activity.application ?: throw IllegalArgumentException(
                "ViewModel can be accessed only when Activity is attached")
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
}
