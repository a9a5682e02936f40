/*
 * Opens the full delivery detail screen for a tapped task. A task with status 0 routes with its
 * id, its icon and isGoing true; any other status routes with its id and isGoing false.
 */
package app.promote.ui.progress

import app.router.navigateWithJob
import com.hikvision.b2b.bean.ProgressTaskBean

object TaskClickRouter : (Int, ProgressTaskBean) -> Unit {
    override fun invoke(position: Int, task: ProgressTaskBean) {
      if (task.status == 0) {
        navigateWithJob(
            "/b2b/FullDeliveryDetailActivity",
            ProgressRouteInProgress(task = task)
        )
      } else {
        navigateWithJob(
            "/b2b/FullDeliveryDetailActivity",
            ProgressRouteEnded(task = task)
        )
      }
    }
  }
