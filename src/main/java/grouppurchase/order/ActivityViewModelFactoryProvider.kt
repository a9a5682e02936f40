/*
 * Supplies the application-wide AndroidViewModelFactory for one activity, as a no-argument
 * function that ViewModel lookup code can call when it needs the factory.
 */
package grouppurchase.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.AndroidViewModelFactory {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        // The application is read at call time, so calling this before the activity is attached
        // throws IllegalArgumentException.
        val application = activity.application ?: throw IllegalArgumentException(
                "ViewModel can be accessed only when Activity is attached"
        )
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
}
