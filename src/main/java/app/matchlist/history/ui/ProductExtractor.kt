/*
 * Reads the product parcelable from the activity's launching intent on each call, or returns null
 * when the intent has no such extra.
 */
package app.matchlist.history.ui

import com.hikvision.matchlist.bean.CommodityBean
import com.hikvision.matchlist.history.list.HistoryMatchListActivity

/**
 * 办展信息获取
 */
internal class ProductExtractor(

    /**
     * 持有的Activity
     */
    private val activity: HistoryMatchListActivity

) : Function0<CommodityBean?> {

    /**
     * 获取办展信息
     */
    override fun invoke(): CommodityBean? {
        return activity.intent.getParcelableExtra("product")
    }
}
