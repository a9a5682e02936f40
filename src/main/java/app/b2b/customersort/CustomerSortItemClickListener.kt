/*
 * On a list tap, stores the tapped position on the activity and then asks it to finish with that
 * selection.
 */
package app.b2b.customersort

import android.view.View
import app.recycler.listener.OnItemClickListener
import com.hikvision.security.support.b2b.register.customersort.CustomerSortActivity

/**
 * 列表项点击监听器
 */
class CustomerSortItemClickListener(private val activity: CustomerSortActivity) : OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        activity.selectedIndex = position
        activity.finishWithSelection()
    }
}
