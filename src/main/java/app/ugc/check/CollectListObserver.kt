/*
 * Handles each list Resource. It first ends pull-to-refresh, then either fills the adapter and
 * sets its load-more footer from the view model's loadState, or shows the empty state with the
 * error message. The footer follows whatever loadState holds when the list arrives.
 */
package app.ugc.check

import androidx.lifecycle.Observer
import app.http.result.Resource
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.CheckBean
import com.hikvision.ugc.collet.UGCColletListActivity
import com.orhanobut.logger.Logger
import `in`.srain.cube.views.ptr.PtrFrameLayout

class CollectListObserver(
        private val viewModel: CheckViewModel,
        private val activity: UGCColletListActivity
) : Observer<Resource<ArrayList<CheckBean>>> {

    override fun onChanged(resource: Resource<ArrayList<CheckBean>>?) {
        // Runs before the type check, so the refresh indicator stops on success, on error and on
        // any other Resource.
        activity.findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
        if (resource is Resource.Success) {
            val data = resource.data
            if (data == null || data.isEmpty()) {
                activity.showEmptyState()
            } else {
                activity.showListContent()
            }
            // The list is handed over even when null or empty, after the empty state has been
            // shown.
            activity.adapter.setData(data)
            val loadState = viewModel.loadState.value
            loadState?.let {
                // A null loadState, or a state outside these three, leaves the footer unchanged.
                when (loadState) {
                    CheckViewModel.LoadState.NOMORE -> {
                        Logger.t("devlog").d("NOMORE")
                        activity.adapter.loadMoreEnd()
                    }
                    CheckViewModel.LoadState.HASMORE -> activity.adapter.loadMoreComplete()
                    CheckViewModel.LoadState.FAIL -> activity.adapter.loadMoreFail()
                    else -> {

                    }
                }
            }
        } else if (resource is Resource.Error) {
            activity.showEmptyState(resource.message)
        }
    }

}
