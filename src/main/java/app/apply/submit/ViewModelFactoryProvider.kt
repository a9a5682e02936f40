/*
 * Supplies the application-wide AndroidViewModelFactory for an activity when it is called.
 */
package app.apply.submit

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.AndroidViewModelFactory> {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        // Throws if the activity has no application yet, so this must only be called after the
        // activity is attached.
        val application: Application = activity.application ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
}
