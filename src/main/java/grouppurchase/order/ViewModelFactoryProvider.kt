/*
 * Returns the shared AndroidViewModelFactory for the activity's application, and throws
 * IllegalArgumentException while the activity has no application yet.
 */
package grouppurchase.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> AndroidViewModelFactory {
    override fun invoke(): AndroidViewModelFactory {
        return AndroidViewModelFactory.getInstance(activity.application ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached"))
    }
}
