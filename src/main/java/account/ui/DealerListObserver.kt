package account.ui

import androidx.lifecycle.Observer
import com.hikvision.security.support.account.ui.SelectDealerActivity

class DealerListObserver<T> (private val activity: SelectDealerActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // Unchecked cast: T must be a list of Model or null, or a later use fails.
        val list = t as List<Model>?
        if (list.isNullOrEmpty())
            // Only the empty state sets stateViewAt(1) as the empty view; a non-empty list keeps
            // the earlier one.
            activity.dealerListAdapter.emptyView = activity.stateViewAt(1)
        activity.dealerListAdapter.setNewData(list)
        activity.refreshNextButton()
        activity.addDealerMarkersOf(list)
    }
}
