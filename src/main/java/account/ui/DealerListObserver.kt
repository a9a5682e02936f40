package account.ui

import androidx.lifecycle.Observer
import com.hikvision.security.support.account.ui.SelectDealerActivity
import com.hikvision.security.support.bean.DealerAddressBean

class DealerListObserver<T> (private val activity: SelectDealerActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // Unchecked cast: T must be a list of Model or null, or a later use fails.
        val list = t as List<DealerAddressBean>?
        if (list.isNullOrEmpty())
            // Only the empty state sets showState(1) as the empty view; a non-empty list keeps
            // the earlier one.
            activity.mDealerListAdapter.setEmptyView(activity.showState(1))
        activity.mDealerListAdapter.setNewData(list)
        activity.updateNextButton()
        activity.addDealerMarkers(list)
    }
}
