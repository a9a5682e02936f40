/*
 * Supplies the application-scoped AndroidViewModelFactory for an activity, and throws
 * IllegalArgumentException if the activity has no application, which is the case before it is
 * attached.
 */
package address.picker.support

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

class ApplicationViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<AndroidViewModelFactory> {
    override fun invoke(): AndroidViewModelFactory {
        val application = this.activity.getApplication()
        if (application == null) {
            throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
        }
        return AndroidViewModelFactory.getInstance(application)
    }
}
