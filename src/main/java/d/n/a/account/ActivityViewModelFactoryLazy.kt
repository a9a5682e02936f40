/*
 * When invoked as a function, returns the shared AndroidViewModelFactory for the activity's
 * application.
 */
package d.n.a.account

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLazy(private val activity: ComponentActivity):Function0<ViewModelProvider.AndroidViewModelFactory>{
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        // Throws IllegalArgumentException when invoked before the activity is attached and has no
        // application.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(
            activity.application ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
        )
    }

}
