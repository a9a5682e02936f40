/*
 * Resolves a LiveRoomViewModel through Koin's getViewModel for the fragment, with an optional
 * qualifier and parameters. The store owner comes from ownerProvider and is wrapped as a
 * ViewModelOwner.
 */
package app.live.invitation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class RankViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProvider: Function0<ViewModelStoreOwner>,
    private val parametersProvider: Function0<DefinitionParameters>?
) : Function0<LiveRoomViewModel> {

    override fun invoke(): LiveRoomViewModel {
        return fragment.getViewModel(
            clazz = LiveRoomViewModel::class,
            qualifier = qualifier,
            owner = { ViewModelOwner.from(ownerProvider()) },
            parameters = parametersProvider
        )
    }
}
