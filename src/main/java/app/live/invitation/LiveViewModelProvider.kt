/*
 * Function object that gets the LiveRoomViewModel from Koin for the given ViewModelStoreOwner,
 * forwarding the qualifier and parameters unchanged. It can serve as a lazy initializer and
 * returns the concrete view model type.
 */
package app.live.invitation

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LiveViewModelProvider(private val owner: ViewModelStoreOwner,
                            private val qualifier: Qualifier?,
                            private val parameters: ParametersDefinition?) : () -> LiveRoomViewModel {
    override fun invoke(): LiveRoomViewModel {
        return owner.getViewModel<LiveRoomViewModel>(qualifier, parameters = parameters)
    }
}
