/*
 * Reads the integer extra "id" from the activity's intent on each call, returning -1 when it is
 * absent.
 */
package matchlist.commoditymanage

import com.hikvision.matchlist.history.commoditymanage.CommodityManageActivity

class IdProvider(private val activity: CommodityManageActivity) : () -> Int {
    override fun invoke(): Int {
        return activity.intent.getIntExtra("id", -1)
    }
}
