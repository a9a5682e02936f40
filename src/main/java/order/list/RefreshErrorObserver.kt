package order.list

import androidx.lifecycle.Observer
import `in`.srain.cube.views.ptr.PtrFrameLayout

class RefreshErrorObserver<T>(private val fragment: OrderListFragment2) : Observer<String> {

    override fun onChanged(t: String) {
        fragment.requireView().findViewById<PtrFrameLayout>(com.hikvision.b2b.R.id.ptr).refreshComplete()
        // A failed later page keeps loaded rows and shows the footer error. A failed first page
        // clears the list and shows the message.
        if (fragment.viewModelOf().currentPage > 1) {
            fragment.viewModelOf().setLoadFailed(true)
            fragment.adapterOf().showLoadMoreError()
        } else {
            fragment.adapterOf().clear()
            fragment.emptyStatusViewOf().setErrorText(t)
            fragment.adapterOf().setEmptyView(fragment.emptyStatusViewOf())
        }
    }
}
