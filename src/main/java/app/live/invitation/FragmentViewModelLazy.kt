package app.live.invitation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: r.d.c.g.a_2?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val parameters: Function0<*>?
): Function0<LiveRoomViewModel> {
    /**
     * Resolves the view model for this fragment from the owner supplied by ownerProducer, with
     * optional qualifier and parameters.
     */
    override fun invoke(): LiveRoomViewModel = r.d.b.a.b.a.a_2.a(
        this.fragment,
        LiveRoomViewModel::class,
        this.qualifier,
        this.ownerProducer,
        this.parameters
    )
}
