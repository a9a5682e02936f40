/*
 * Returns the activity intent's "taskId" int extra, or -1 when the extra is absent.
 */
package app.brisarel.detail

import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

class TaskIdProvider(private val activity: BrisaRelDetailActivity) : () -> Int {

    override fun invoke(): Int {
        return activity.intent.getIntExtra("taskId", -1)
    }

}
