/*
 * Renders each lottery list emission by ending the pull-to-refresh animation and handing the list,
 * possibly null, to the fragment's adapter.
 */
package app.lottery.list

import androidx.lifecycle.Observer
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.LotteryBean
import `in`.srain.cube.views.ptr.PtrFrameLayout

class LotteryListObserver(private val owner: LotteryListFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Only the List type is checked at runtime, not its element type; null passes through.
        render(t as List<LotteryBean>?)
    }

    fun render(list: List<LotteryBean>?) {
        val view = owner.requireView()
        val frameLayout = view.findViewById(R.id.ptrFrameLayout) as PtrFrameLayout
        frameLayout.refreshComplete()
        owner.adapter.setData(list)
    }
}
