/*
 * Keeps at most one area row marked as selected in the area screen's list, and records each tapped
 * row on the activity for the confirm button.
 */
package address.callback

import android.view.View
import app.recycler.listener.OnItemClickListener
import com.dalsabex.address.add.merchant.AreaSelectActivity
import com.dalsabex.address.bean.SelectRegionBean
import java.util.ArrayList

class AreaItemClickListener(private val activity: AreaSelectActivity, private val items: ArrayList<SelectRegionBean>) : OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        // When a row is already selected, the old row is cleared and both rows are redrawn. For
        // example, with selectedIndex 2, tapping row 5 unmarks row 2 and marks row 5. Tapping the
        // row that is already selected changes nothing.
        if (activity.selectedIndex >= 0) {
            if (!items[position].select) {
                items[activity.selectedIndex].select = false
                activity.mRegionSelectAdapter.notifyItemChanged(activity.selectedIndex)
                items[position].select = true
                activity.mRegionSelectAdapter.notifyItemChanged(position)
            }
        }
        else {
            // On the first selection only the tapped row needs redrawing.
            items[position].select = true
            activity.mRegionSelectAdapter.notifyItemChanged(position)
        }
        // These are set on every tap so that the confirm listener can return them.
        activity.selectedIndex = position
        activity.selectedRegion = items[position]
    }
}
