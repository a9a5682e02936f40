/*
 * Lazily supplies the application-wide AndroidViewModelFactory to a ViewModel lookup on the given
 * activity.
 */
package app.account.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

internal class ActivityViewModelFactoryProvider3(
    private val activity: ComponentActivity,
) : () -> AndroidViewModelFactory {

    override fun invoke(): AndroidViewModelFactory {
        // A null application means the activity is not attached yet, so the lookup fails fast here
        // instead of building a factory.
        val application = activity.application ?: throw IllegalArgumentException(
            "ViewModel can be accessed only when Activity is attached")
        return AndroidViewModelFactory.getInstance(application)
    }
}
