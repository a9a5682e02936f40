/*
 * Reacts to the loading, success and error states of a track-detail request. It toggles the
 * activity's loading dialog, then shows either the detail or a toast.
 */
package order.logistics.ui

import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.b2b.bean.LogisticsTrackDetailBean
import com.hikvision.b2b.order.logistics.TracesLogisticsActivity

class TrackDetailStateObserver<T>(
    private val activity: TracesLogisticsActivity
) : Observer<Resource<LogisticsTrackDetailBean?>> {
    override fun onChanged(value: Resource<LogisticsTrackDetailBean?>) {
        handleState(value)
    }

    fun handleState(resource: Resource<LogisticsTrackDetailBean?>) {
        when (resource) {
            is Resource.Loading -> activity.loading.show()

            is Resource.Success -> {
                // Both final states dismiss the loading dialog first, matching the show in the
                // loading state.
                activity.loading.dismiss()
                // A success with null data counts as a failure and shows a fixed toast instead of
                // the detail.
                if (resource.data != null) {
                    activity.showTrackDetail(resource.data!!)
                } else {
                    ToastUtils.show("获取物流信息失败")
                }
            }

            is Resource.Error -> {
                activity.loading.dismiss()
                ToastUtils.show(resource.message)
            }
        }
    }
}
