/*
 * Supplies an application-scoped AndroidViewModelFactory on demand, as a no-argument function, so
 * that the activity's application is only read when a ViewModel is first requested.
 */
package app.b2b.count.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

class ComponentActivityAppViewModelFactory(private val counterActivity: ComponentActivity) : () ->
AndroidViewModelFactory {

    override fun invoke(): AndroidViewModelFactory {
        // If the application is null, the activity is not yet attached, so this throws rather than
        // building a factory.
        val application = counterActivity.application
            ?: throw IllegalArgumentException(
                "ViewModel can be accessed only when Activity is attached"
            )
        return AndroidViewModelFactory.getInstance(application)
    }
}
