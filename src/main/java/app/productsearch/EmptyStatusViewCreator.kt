/*
 * Creates a new EmptyStatusView from the owning fragment's context each time it is invoked.
 */
package app.productsearch

import com.dalsabex.base.ui.widget.EmptyStatusView

internal class EmptyStatusViewCreator(
    private val owner: SearchProductFragment
) : () -> EmptyStatusView {
    override fun invoke(): EmptyStatusView {
        return EmptyStatusView(owner.context)
    }
}
