/*
 * Builds a new empty-state view from the fragment's current context on every call, so a lazy
 * holder can create it on demand.
 */
package grouppurchase.order

import com.dalsabex.base.ui.widget.EmptyStatusView

class EmptyStatusViewFactory(val owner: GroupPurchaseHomeFragment) :
    () -> EmptyStatusView {

    override fun invoke(): EmptyStatusView {
        return EmptyStatusView(owner.context)
    }
}
