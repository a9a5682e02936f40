/*
 * Creates a new GeoCoder on each call and registers the activity as its result listener, so
 * geocoding results go to SelectDealerActivity.
 */
package account.ui

import com.baidu.mapapi.search.geocode.GeoCoder
import com.hikvision.security.support.account.ui.SelectDealerActivity

class GeoCoderProvider(private val activity: SelectDealerActivity) : () -> GeoCoder {

    override fun invoke(): GeoCoder {
        return GeoCoder.newInstance().apply {
            setOnGetGeoCodeResultListener(activity)
        }
    }
}
