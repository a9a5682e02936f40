/*
 * Each call yields the application-wide AndroidViewModelFactory for the wrapped activity, so the
 * factory is looked up lazily rather than at construction.
 */
package app.account.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AndroidViewModelFactoryProvider(val activity: ComponentActivity) :
        () -> ViewModelProvider.AndroidViewModelFactory {

    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        // The activity must already be attached; a null application fails fast with this message
        // instead of building a factory.
        val application = requireNotNull(activity.application) {
            "ViewModel can be accessed only when Activity is attached"
        }
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
}
