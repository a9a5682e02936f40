/*
 * Hands out the activity's own ViewModelStore each time it is invoked.
 */
package app.brisarel.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {

    override fun invoke() = activity.viewModelStore
}
