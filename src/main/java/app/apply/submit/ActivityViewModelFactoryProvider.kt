/*
 * Lazily supplies the application-wide AndroidViewModelFactory for an activity, as a function
 * object to call once the activity is attached.
 */
package app.apply.submit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

internal class ActivityViewModelFactoryProvider(val activity: ComponentActivity) : () -> AndroidViewModelFactory {
    override fun invoke(): AndroidViewModelFactory {
        // The application is null before attachment, so an early call throws here.
        val app =
            activity.application ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
        return AndroidViewModelFactory.getInstance(app)
    }
}
