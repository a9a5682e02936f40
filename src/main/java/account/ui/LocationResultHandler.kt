/*
 * Acts on a location result given as two flags. If the first flag is false, nothing happens. If
 * both are true, the activity starts locating. If only the first is true, the tvLocationTip text
 * is set to a fixed failure message.
 */
package account.ui

import android.widget.TextView
import com.hikvision.security.support.R
import com.hikvision.security.support.account.ui.SelectDealerActivity

class LocationResultHandler(private val activity: SelectDealerActivity) : (Boolean, Boolean) ->
        Unit {

    override fun invoke(flag: Boolean, location: Boolean) {
        if (flag) {
            if (location) {
                activity.startLocating()
            }
            else {
                activity.findViewById<TextView>(R.id.tvLocationTip)
                        .text = "定位点：定位失败"
            }
        }
    }
}
