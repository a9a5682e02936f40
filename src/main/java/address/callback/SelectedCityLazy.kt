/*
 * Reads the city passed to the area screen under region_city from the activity's intent. The
 * result is null when that extra is absent.
 */
package address.callback

import com.dalsabex.address.add.merchant.AreaSelectActivity
import com.dalsabex.address.bean.SelectRegionBean

class SelectedCityLazy(private val activity: AreaSelectActivity) : Function0<SelectRegionBean?> {
    override fun invoke(): SelectRegionBean? {
        return activity.intent.getParcelableExtra("region_city")
    }
}
