/*
 * Supplies the application-scoped AndroidViewModelFactory for an activity. It throws
 * IllegalArgumentException while the activity has no application, so it must be called only after
 * the activity is attached.
 */
package order.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

class ViewModelFactoryProvider(private val activity : ComponentActivity) : () ->
AndroidViewModelFactory {
    override fun invoke(): AndroidViewModelFactory {
        val application = activity.application
            ?: throw IllegalArgumentException(
                "ViewModel can be accessed only when Activity is attached"
            )
        return AndroidViewModelFactory.getInstance(application)
    }

}
