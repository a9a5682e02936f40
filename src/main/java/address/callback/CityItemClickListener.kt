/*
 * Opens the area screen for the tapped city. The city is passed under region_city, and a result is
 * expected under request code 5.
 */
package address.callback

import android.content.Intent
import android.view.View
import app.recycler.listener.OnItemClickListener
import com.dalsabex.address.add.merchant.AreaSelectActivity
import com.dalsabex.address.add.merchant.CitySelectActivity
import com.dalsabex.address.bean.SelectRegionBean
import app.event.FastClickChecker
import java.util.ArrayList

class CityItemClickListener(private val activity: CitySelectActivity, private val items: ArrayList<SelectRegionBean>) : OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        // Returns early when FastClickChecker reports a fast click, so a quick repeat tap does not
        // start the area screen twice.
        if (FastClickChecker.isFastClick()) {
            return
        }
        val intent = Intent(activity, AreaSelectActivity::class.java)
        intent.putExtra("region_city", items[position])
        activity.startActivityForResult(intent, 5)
    }
}
