package address.callback

import com.dalsabex.address.add.merchant.CitySelectActivity

/**
 * Creates the city screen's region adapter, with the selection icon left off by default.
 */
class CityAdapterLazy(private val activity: CitySelectActivity) : Function0<RegionListAdapter> {
    override fun invoke(): RegionListAdapter {
        return RegionListAdapter(activity)
    }
}
