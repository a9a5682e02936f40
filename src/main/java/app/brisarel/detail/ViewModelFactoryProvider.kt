/*
 * Supplies the shared AndroidViewModelFactory for the activity's application, and throws
 * IllegalArgumentException when the activity has no application yet.
 */
package app.brisarel.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

internal class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<AndroidViewModelFactory> {

    override fun invoke(): AndroidViewModelFactory {
        val application = activity.application
            ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
        return AndroidViewModelFactory.getInstance(application)
    }
}
