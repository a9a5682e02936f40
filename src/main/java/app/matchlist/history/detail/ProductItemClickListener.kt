/*
 * Opens the Flutter product detail page for the item at the bound position, passing its spuNo and
 * page type 1. The position is fixed when the listener is created, so the list must still have
 * that index when the click arrives.
 */
package app.matchlist.history.detail

import android.view.View
import app.flutter.openFlutterPage
import com.hikvision.matchlist.bean.MatchProductBean
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity

class ProductItemClickListener(
    private val activity: HistoryMatchListDetailActivity,
    private val items: ArrayList<MatchProductBean>,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.openFlutterPage(
            "product_detail_page",
            mapOf("spuNo" to items[position].spuNo, "pageType" to 1)
        )
    }
}
