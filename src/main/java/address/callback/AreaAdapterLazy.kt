/*
 * Creates the area screen's region adapter with the selection icon turned on.
 */
package address.callback

import com.dalsabex.address.add.merchant.AreaSelectActivity

class AreaAdapterLazy(private val activity: AreaSelectActivity) : Function0<RegionListAdapter> {
    override fun invoke(): RegionListAdapter {
        return RegionListAdapter(activity, true)
    }
}
