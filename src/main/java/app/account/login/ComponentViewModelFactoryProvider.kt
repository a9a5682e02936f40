/*
 * Provides the shared AndroidViewModelFactory for the activity's application, read at the moment
 * the function is invoked rather than at construction.
 */
package app.account.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

internal class ComponentViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> AndroidViewModelFactory {

    override fun invoke(): AndroidViewModelFactory {
        // Throws before getInstance when the activity has no application yet, since the factory
        // needs one.
        val application = activity.application ?: throw IllegalArgumentException(
            "ViewModel can be accessed only when Activity is attached")
        return AndroidViewModelFactory.getInstance(application)
    }
}
