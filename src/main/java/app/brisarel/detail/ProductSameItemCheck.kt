/*
 * Two product beans count as the same list item when their hash codes match.
 */
package app.brisarel.detail

import com.hikvision.b2b.bean.TaskPrizeProductBean

object ProductSameItemCheck :
    (TaskPrizeProductBean, TaskPrizeProductBean) -> Boolean {

    override fun invoke(old: TaskPrizeProductBean, new: TaskPrizeProductBean): Boolean {
        return old.hashCode() == new.hashCode()
    }
}
