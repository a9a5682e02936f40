/*
 * Function object that builds a fresh DemandPublishedAdapter for the given activity on every
 * invocation.
 */
package demand.published.ui

import com.hikvision.security.support.demandpurchase.published.DemandPublishedActivity

class AdapterProvider(private val activity: DemandPublishedActivity) :
    () -> DemandPublishedAdapter {

    override fun invoke(): DemandPublishedAdapter = DemandPublishedAdapter(activity)
}
