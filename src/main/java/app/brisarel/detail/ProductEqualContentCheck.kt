/*
 * Two product beans count as having the same content when they are equal by equals.
 */
package app.brisarel.detail

import com.hikvision.b2b.bean.TaskPrizeProductBean

object ProductEqualContentCheck :
    (TaskPrizeProductBean, TaskPrizeProductBean) -> Boolean {

    override fun invoke(old: TaskPrizeProductBean, new: TaskPrizeProductBean) = old == new

}
