/*
 * Supplies the Application-scoped AndroidViewModelFactory for the wrapped activity, reading the
 * activity's Application only when invoked.
 */
package app.account.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(private val activity: ComponentActivity) : () -> ViewModelProvider.AndroidViewModelFactory {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        // An activity that is not yet attached to an Application gets an IllegalArgumentException
        // here instead of a factory.
        val application = activity.application ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
}
