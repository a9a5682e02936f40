/*
 * Routes clicks inside a product row by the clicked view's id. The rate button opens the
 * commodity-management screen for a result. The select icon toggles that product in the activity's
 * selection and refreshes counts and totals. Any other view opens the product detail page.
 * Positions are adapter positions, one ahead of the product list index.
 */
package app.matchlist.product

import android.content.Intent
import android.view.View
import app.flutter.openFlutterPage
import app.recycler.listener.OnItemClickListener
import com.hikvision.matchlist.R
import com.hikvision.matchlist.current.list.CurrentMatchListActivity
import com.hikvision.matchlist.history.commoditymanage.CommodityManageActivity

class ProductItemClickListener(private val activity: CurrentMatchListActivity, private val isCurrent: Boolean) : OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        if (view.id == R.id.tvModifyRate) {
            val intent = Intent(activity, CommodityManageActivity::class.java).apply {
                putExtra("id", activity.getMatchListId())
                putExtra("is_current", isCurrent)
                putExtra("product", CurrentMatchListActivity.getMatchProductsFrom(activity)!![position - 1])
            }
            activity.startActivityForResult(intent, CurrentMatchListActivity.getExistingRequestCodeFrom(activity))
        } else if (view.id == R.id.imgSelect) {
            val product = CurrentMatchListActivity.getMatchProductsFrom(activity)!![position - 1]
            // Selection lives in two places, the product's select flag and the activity's selects
            // list, and both are changed together so they stay in step.
            if (product.select) {
                CurrentMatchListActivity.getSelectsFrom(activity).remove(product)
                product.select = false
            } else {
                CurrentMatchListActivity.getSelectsFrom(activity).add(product)
                product.select = true
            }
            // The adapter position, not the list index, is refreshed, because the adapter counts
            // one ahead.
            CurrentMatchListActivity.getCurrentAdapterFrom(activity).notifyItemChanged(position)
            if (3 == CurrentMatchListActivity.getProductStatusFrom(activity)) {
                CurrentMatchListActivity.callUpdateSelectedCount(activity)
            }
            CurrentMatchListActivity.callUpdateTotalMoney(activity)
            // When the all-selected flag is true, any click calls the toggle with false. When it
            // is false, the toggle is called with false only once the selection count equals the
            // product count, for example 4 of 4. A null flag skips both branches.
            if (CurrentMatchListActivity.isAllSelectedFrom(activity) == true) {
                CurrentMatchListActivity.toggleAllSelectFrom(activity, false)
            } else if (CurrentMatchListActivity.isAllSelectedFrom(activity) == false) {
                val selectCount = CurrentMatchListActivity.getSelectsFrom(activity).size
                val productCount = CurrentMatchListActivity.getMatchProductsFrom(activity)?.size
                if (productCount != null && selectCount == productCount) {
                    CurrentMatchListActivity.toggleAllSelectFrom(activity, false)
                }
            }
        } else {
            val product = CurrentMatchListActivity.getMatchProductsFrom(activity)!![position - 1]
            activity.openFlutterPage("product_detail_page", mapOf<String, Any>(
                "spuNo" to product.spuNo,
                "pageType" to 1
            )
            )
        }
    }
}
