/*
 * Adds the activity's match-list id and a fixed product status of 3 to the given router postcard.
 */
package app.matchlist.product

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.matchlist.current.list.CurrentMatchListActivity

class RouteParamsAction(private val activity: CurrentMatchListActivity) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt("id", activity.getMatchListId())
        postcard.withInt("product_status", 3)
    }
}
