/*
 * Fills a route postcard for an ended task with the task id and isGoing set to false, and adds no
 * icon.
 */
package app.promote.ui.progress

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.b2b.bean.ProgressTaskBean

class ProgressRouteEnded(private val task: ProgressTaskBean) : (Postcard) -> Unit {
  override fun invoke(route: Postcard) {
    route.withInt("taskId", task.id)
    route.withBoolean("isGoing", false)
  }
}
