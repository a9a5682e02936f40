/*
 * Pushes each emitted list of service items, null included, into the activity's recently-service
 * adapter, replacing its data.
 */
package app.recentservice.ui

import androidx.lifecycle.Observer
import com.dalsabex.base.ui.widget.ServiceWidget.ServiceItem
import com.hikvision.b2b.servicemanage.recently.RecentlyServiceActivity

class RecentlyServiceObserver (private val activity: RecentlyServiceActivity) : Observer<List<ServiceItem>> {
    override fun onChanged(data: List<ServiceItem>?) {
        activity.recentlyServiceAdapter.setData(data)
    }
}
