/*
 * Adds the current match id as "id" and a fixed product_status of 2 to the route card it is
 * invoked with.
 */
package app.matchlist.history.detail

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity

class RouteParamsSetter(private val activity: HistoryMatchListDetailActivity) :
    (Postcard) -> Unit {

    override fun invoke(postcard: Postcard) {
        postcard
            .withInt("id", HistoryMatchListDetailActivity.getMatchId(activity))
            .withInt("product_status", 2)
    }
}
