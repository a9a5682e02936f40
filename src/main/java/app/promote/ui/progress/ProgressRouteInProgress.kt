/*
 * Fills a route postcard for a running task with its id, its picture URL as taskIcon, and isGoing
 * set to true.
 */
package app.promote.ui.progress

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.b2b.bean.ProgressTaskBean

class ProgressRouteInProgress(private val task: ProgressTaskBean): (Postcard) -> Unit {
  override fun invoke(route: Postcard) {
    route.withInt("taskId", task.id)
    route.withString("taskIcon", task.picUrl)
    route.withBoolean("isGoing", true)
  }
}
