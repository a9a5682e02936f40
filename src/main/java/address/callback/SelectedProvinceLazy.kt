/*
 * Reads the province passed to the city screen under region_province from the activity's intent.
 * The result is null when that extra is absent.
 */
package address.callback

import com.dalsabex.address.add.merchant.CitySelectActivity
import com.dalsabex.address.bean.SelectRegionBean

class SelectedProvinceLazy(private val activity: CitySelectActivity) : Function0<SelectRegionBean?> {
    override fun invoke(): SelectRegionBean? {
        return activity.intent.getParcelableExtra("region_province")
    }
}
