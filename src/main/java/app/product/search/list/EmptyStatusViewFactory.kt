/*
 * Creates a new EmptyStatusView from the fragment's current context each time it is invoked, with
 * no further setup.
 */
package app.product.search.list

import com.dalsabex.base.ui.widget.EmptyStatusView

/**
 * Empty Status View Factory
 */
class EmptyStatusViewFactory(private val fragment: ProductListFragment) :
    Function0<EmptyStatusView> {
    override fun invoke(): EmptyStatusView {
        return EmptyStatusView(fragment.context)
    }

}
