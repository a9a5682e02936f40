/*
 * Handles each new seckill list: it ends the pull-to-refresh, then either shows the empty state
 * and stops the timer, or cancels the timer, swaps in the data and restarts it.
 */
package app.seckill.fragments

import androidx.lifecycle.Observer
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.SeckillListBean
import `in`.srain.cube.views.ptr.PtrFrameLayout

class SeckillListObserver(private val fragment:SeckillListFragment) : Observer<List<SeckillListBean>> {
    override fun onChanged(beans: List<SeckillListBean>?) {
        fragment.view!!.findViewById<PtrFrameLayout>(R.id.ptrFrameLayout).refreshComplete()
        if (beans.isNullOrEmpty()) {
            fragment.showEmptyState(null)
            fragment.timer.cancel()
        } else {
            fragment.timer.cancel()
            fragment.adapter.setData(beans)
            fragment.timer.start()
        }
    }
}
