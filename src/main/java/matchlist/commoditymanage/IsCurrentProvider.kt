/*
 * Reads the boolean extra "is_current" from the activity's intent on each invocation, defaulting
 * to false when it is missing.
 */
package matchlist.commoditymanage

import com.hikvision.matchlist.history.commoditymanage.CommodityManageActivity

class IsCurrentProvider(private val activity: CommodityManageActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return activity.intent.getBooleanExtra("is_current", false)
    }
}
