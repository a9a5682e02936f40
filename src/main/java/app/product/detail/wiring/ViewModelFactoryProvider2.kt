/*
 * Returns the shared AndroidViewModelFactory for the activity's Application. It throws
 * IllegalArgumentException when application is null, that is, before the activity is attached.
 */
package app.product.detail.wiring

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

class ViewModelFactoryProvider2(private val activity: ComponentActivity) :
    () -> AndroidViewModelFactory {

    override fun invoke(): AndroidViewModelFactory {
        val application = activity.application
                ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
        return AndroidViewModelFactory.getInstance(application)
    }
}
