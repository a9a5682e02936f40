/*
 * Supplies the application-wide AndroidViewModelFactory for the given activity each time it is
 * invoked.
 */
package app.account.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.AndroidViewModelFactory {

    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {

        // application is null until the activity is attached, so an earlier call throws instead of
        // returning a factory.
        val application = activity.application ?: throw IllegalArgumentException(
            "ViewModel can be accessed only when Activity is attached"
        )
        // getInstance returns one shared factory per application, not a new object on each call.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(
            application
        )
    }
}
