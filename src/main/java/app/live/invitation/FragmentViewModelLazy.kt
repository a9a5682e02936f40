/*
 * Resolves LiveRoomViewModel through Koin's getViewModel and asks ownerProducer for the store
 * owner. When it is paired with ActivityOwnerProvider, the instance is scoped to the hosting
 * activity rather than to the fragment.
 */
package app.live.invitation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class FragmentViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val parameters: Function0<*>?
): Function0<LiveRoomViewModel> {
    /**
     * The unchecked cast passes a null parameters value through as no definition.
     */
    override fun invoke(): LiveRoomViewModel = this.fragment.getViewModel(
        this.qualifier,
        null,
        { ViewModelOwner.from(this.ownerProducer()) },
        LiveRoomViewModel::class,
        this.parameters as ParametersDefinition?
    )
}
