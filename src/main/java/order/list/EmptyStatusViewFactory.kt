/*
 * Creates a fresh EmptyStatusView on the fragment's current context each time it is invoked.
 */
package order.list

import com.dalsabex.base.ui.widget.EmptyStatusView

class EmptyStatusViewFactory(private val fragment: OrderListFragment2) : () -> EmptyStatusView {

    override fun invoke(): EmptyStatusView {
        return EmptyStatusView(fragment.context)
    }
}
