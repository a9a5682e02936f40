/*
 * Supplies the factory half of what a ViewModelProvider needs; ViewModelStoreProvider supplies the
 * store.
 */
package app.product.detail.wiring

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// 为 ComponentActivity 提供 AndroidViewModelFactory，Activity 未关联 Application 时抛出异常
class ViewModelFactoryProvider(
    val activity: ComponentActivity
) : () -> ViewModelProvider.AndroidViewModelFactory {

    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        val application: Application = activity.application ?: throw IllegalArgumentException(
            "ViewModel can be accessed only when Activity is attached"
        )
        // getInstance keeps one shared factory per process, so repeated calls return the same
        // object.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
}
