/*
 * Handles each new task list by first ending the pull-to-refresh. An empty or null list shows the
 * empty state and stops both the timer and load-more. Otherwise the observer replaces the adapter
 * data and restarts the countdown.
 */
package app.promote.ui.progress

import androidx.lifecycle.Observer
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.ProgressTaskBean
import `in`.srain.cube.views.ptr.PtrFrameLayout

class TaskListObserver<T>(private val host: ProgressTaskFragment): Observer<List<ProgressTaskBean>> {
  override fun onChanged(bean: List<ProgressTaskBean>?) {
    host.requireView().findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
    if (bean.isNullOrEmpty()) {
      host.showEmptyState(null)
      host.timer.cancel()
      host.adapter?.loadMoreEnd()
    } else {
      // Cancelling the single timer before starting it again restarts its tick schedule against
      // the new data.
      host.timer.cancel()
      host.adapter.setNewData(bean)
      host.timer.start()
      host.adapter.loadMoreComplete()
    }
  }
}
