/*
 * Returns the process-wide AndroidViewModelFactory for the activity's Application each time it is
 * invoked.
 */
package app.account.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LoginViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.AndroidViewModelFactory {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        // Throws IllegalArgumentException if the activity has no Application attached yet.
        val application = requireNotNull(activity.application) { "ViewModel can be accessed only when Activity is attached" }
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
}
