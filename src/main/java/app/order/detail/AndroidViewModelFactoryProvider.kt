/*
 * Wraps the lookup of the application-wide AndroidViewModelFactory in a no-argument function that
 * is only run when called, after the activity has its Application.
 */
package app.order.detail

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 获取[ViewModelProvider.AndroidViewModelFactory]的自定义Provider
 */
class AndroidViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.AndroidViewModelFactory {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        // A null application raises IllegalArgumentException rather than yielding a factory.
        return activity.application?.let {
            return@let ViewModelProvider.AndroidViewModelFactory.getInstance(it)
        } ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
    }
}
