/*
 * Opens the detail screen for a tapped row. It passes the activity's publishedList entry at that
 * position as the DemandPublished extra.
 */
package demand.published.ui

import android.content.Intent
import android.view.View
import app.recycler.listener.OnItemClickListener
import com.hikvision.security.support.demandpurchase.detail.DemandPublishedDetailActivity
import com.hikvision.security.support.demandpurchase.published.DemandPublishedActivity

class ItemClickListener(private val activity: DemandPublishedActivity) :
    OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        activity.startActivity(Intent(activity, DemandPublishedDetailActivity::class.java).apply {
            // Throws if publishedList is null or holds no element at this position.
            putExtra("DemandPublished", activity.publishedList!![position])
        })
    }
}
