/*
 * Supplies, when invoked, the AndroidViewModelFactory for the held activity's Application, so it
 * can serve as a lazy factory source for view models.
 */
package order.logistics.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AppViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.AndroidViewModelFactory> {

    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        // Throws IllegalArgumentException when the activity has no Application yet, before it is
        // attached.
        val application = activity.application ?: throw IllegalArgumentException(
            "ViewModel can be accessed only when Activity is attached"
        )
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
}
