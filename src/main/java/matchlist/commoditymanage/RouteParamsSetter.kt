/*
 * Fills a route Postcard before navigation, setting the commodity's spuNo as "ids" and the fixed
 * string "1" as "type".
 */
package matchlist.commoditymanage

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.matchlist.history.commoditymanage.CommodityManageActivity

class RouteParamsSetter(private val activity: CommodityManageActivity) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withString("ids", activity.mCommodityBean.spuNo)
        postcard.withString("type", "1")
    }
}
