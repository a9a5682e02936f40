/*
 * Hands each order count bean, possibly null, to the fragment so it can update its badges.
 */
package app.mine.home

import androidx.lifecycle.Observer
import com.hikvision.b2b.bean.OrderNumBean

internal class OrderNumObserver(
    private val presenter: MineFragment,
) : Observer<OrderNumBean> {
    override fun onChanged(bean: OrderNumBean?) {
        presenter.updateBadgesFor(bean)
    }
}
