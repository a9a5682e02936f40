/*
 * Switches the B2B product page into its empty state when a pair arrives. It hides the bottom
 * action bar, the scrolling content, the toolbar icons and their badges, then shows emptyView with
 * the pair's message.
 */
package app.product.detail.wiring

import android.view.View
import android.widget.ImageView
import app.ui.view.updateVisibility
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailB2BActivity
import com.hikvision.product.detail.view.BottomFunArea
import com.hikvision.product.widget.scrollview.AnchorScrollView
import androidx.lifecycle.Observer

class EmptyStateObserver(
    val activity: ProductDetailB2BActivity
) : Observer<Pair<Int, String>> {

    override fun onChanged(pair: Pair<Int, String>?) {
        showEmptyState(pair)
    }

    /**
     * Only the pair's second element is used; the Int first element is ignored. A null pair shows
     * a null message in emptyView. Every view is found by id with a non-null cast, so a layout
     * missing any of them throws.
     */
    fun showEmptyState(pair: Pair<Int, String>?) {
        (activity.findViewById<android.view.View>(R.id.bottomFunArea) as BottomFunArea).updateVisibility(View.GONE)
        (activity.findViewById<android.view.View>(R.id.scrollView) as AnchorScrollView).updateVisibility(View.GONE)
        (activity.findViewById<android.view.View>(R.id.ivCar) as ImageView).updateVisibility(View.GONE)
        (activity.findViewById<android.view.View>(R.id.ivList) as ImageView).updateVisibility(View.GONE)
        (activity.findViewById<android.view.View>(R.id.ivPK) as ImageView).updateVisibility(View.GONE)
        (activity.findViewById<android.view.View>(R.id.ivShare) as ImageView).updateVisibility(View.GONE)
        // The list and PK badges are fetched through activity helpers and hidden on their own, not
        // through their target icons.
        ProductDetailB2BActivity.getListBadgeView(activity).updateVisibility(View.GONE)
        ProductDetailB2BActivity.getPkBadgeView(activity).updateVisibility(View.GONE)
        (activity.findViewById<android.view.View>(R.id.emptyView) as EmptyStatusView).updateVisibility(View.VISIBLE)
        (activity.findViewById<android.view.View>(R.id.emptyView) as EmptyStatusView).showMessage(pair?.second)
    }
}
