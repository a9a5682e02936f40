/*
 * Opens the city screen for the tapped province. The province is passed under region_province, and
 * a result is expected under request code 5.
 */
package address.callback

import android.content.Intent
import android.view.View
import app.recycler.listener.OnItemClickListener
import com.dalsabex.address.add.merchant.CitySelectActivity
import com.dalsabex.address.add.merchant.ProvinceSelectActivity
import com.dalsabex.address.bean.SelectRegionBean
import app.event.FastClickChecker
import java.util.ArrayList

class ProvinceItemClickListener(private val activity: ProvinceSelectActivity, private val items: ArrayList<SelectRegionBean>) : OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        // Returns early when FastClickChecker reports a fast click, so a quick repeat tap does not
        // start the city screen twice.
        if (FastClickChecker.isFastClick()) {
            return
        }
        val intent = Intent(activity, CitySelectActivity::class.java)
        intent.putExtra("region_province", items[position])
        activity.startActivityForResult(intent, 5)
    }
}
