/*
 * Supplies a new EmptyStatusView built on the published-demand activity each time it is invoked.
 */
package demand.published.ui

import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.demandpurchase.published.DemandPublishedActivity

class EmptyViewProvider(private val activity: DemandPublishedActivity) :
    () -> EmptyStatusView {

    override fun invoke(): EmptyStatusView = EmptyStatusView(activity)
}
