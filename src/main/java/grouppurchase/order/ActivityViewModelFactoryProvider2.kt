/*
 * Supplies the activity's application-scoped AndroidViewModelFactory as a no-argument function, so
 * a lazy ViewModel lookup can build the factory when it first needs it.
 */
package grouppurchase.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.AndroidViewModelFactory {

    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        // The application is read at call time, so calling this before the activity is attached
        // throws instead of building a factory.
        val app = activity.application ?: throw IllegalArgumentException(
            "ViewModel can be accessed only when Activity is attached"
        )
        return ViewModelProvider.AndroidViewModelFactory.getInstance(app)
    }
}
