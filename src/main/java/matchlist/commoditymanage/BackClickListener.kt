/*
 * Finishes the commodity management activity on any click, whichever view was tapped.
 */
package matchlist.commoditymanage

import android.view.View
import com.hikvision.matchlist.history.commoditymanage.CommodityManageActivity

class BackClickListener(private val activity: CommodityManageActivity):View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
