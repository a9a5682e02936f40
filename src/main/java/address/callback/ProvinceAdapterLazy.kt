/*
 * Creates the province screen's region adapter, with the selection icon left off by default.
 */
package address.callback

import com.dalsabex.address.add.merchant.ProvinceSelectActivity

class ProvinceAdapterLazy(private val activity: ProvinceSelectActivity) : Function0<RegionListAdapter> {
    override fun invoke(): RegionListAdapter {
        return RegionListAdapter(activity)
    }
}
