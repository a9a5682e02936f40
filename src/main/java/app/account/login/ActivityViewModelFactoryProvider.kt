/*
 * Each call returns the library's shared AndroidViewModelFactory for the activity's application,
 * so a lazy view-model lookup can get its factory when it needs one.
 */
package app.account.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(val activity: ComponentActivity) :
        () -> ViewModelProvider.AndroidViewModelFactory {

    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        // requireNotNull throws IllegalArgumentException with this message while the activity has
        // no application, i.e. before it is attached.
        val application = requireNotNull(activity.application) {
            "ViewModel can be accessed only when Activity is attached"
        }
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
}
