package app.product.detail.wiring

import android.view.View
import android.widget.ImageView
import app.ui.view.applyVisibility
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailB2BActivity
import com.hikvision.product.detail.view.BottomFunArea
import com.hikvision.product.widget.scrollview.AnchorScrollView
import androidx.lifecycle.Observer

/**
 * Shows the empty state in place of the product page when the observed pair arrives; only the
 * pair's second value is used, as the message.
 */
class EmptyStateObserver(
    val activity: ProductDetailB2BActivity
) : Observer<Pair<Int, String>> {

    override fun onChanged(pair: Pair<Int, String>?) {
        showEmptyState(pair)
    }

    /**
     * Hides the bottom bar, scroll content, the toolbar icons and both badges, so that only the
     * empty view shows. A null pair still hides the content and passes a null message.
     */
    fun showEmptyState(pair: Pair<Int, String>?) {
        (activity.findCachedViewById(R.id.bottomFunArea) as BottomFunArea).applyVisibility(View.GONE)
        (activity.findCachedViewById(R.id.scrollView) as AnchorScrollView).applyVisibility(View.GONE)
        (activity.findCachedViewById(R.id.ivCar) as ImageView).applyVisibility(View.GONE)
        (activity.findCachedViewById(R.id.ivList) as ImageView).applyVisibility(View.GONE)
        (activity.findCachedViewById(R.id.ivPK) as ImageView).applyVisibility(View.GONE)
        (activity.findCachedViewById(R.id.ivShare) as ImageView).applyVisibility(View.GONE)
        ProductDetailB2BActivity.getListBadgeView(activity).applyVisibility(View.GONE)
        ProductDetailB2BActivity.getPkBadgeView(activity).applyVisibility(View.GONE)
        (activity.findCachedViewById(R.id.emptyView) as EmptyStatusView).applyVisibility(View.VISIBLE)
        (activity.findCachedViewById(R.id.emptyView) as EmptyStatusView).showMessage(pair?.second)
    }
}
