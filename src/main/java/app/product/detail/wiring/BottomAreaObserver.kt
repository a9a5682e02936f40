/*
 * Passes each Boolean it observes to the bottom function area as its join-PK state. It looks the
 * view up again on every change.
 */
package app.product.detail.wiring

import androidx.lifecycle.Observer
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailB2BActivity
import com.hikvision.product.detail.view.BottomFunArea

/**
 * 底部功能区观察者
 * 状态变化时更新底部功能区
 */
class BottomAreaObserver(private val activity: ProductDetailB2BActivity) :
    Observer<Boolean> {

    override fun onChanged(it: Boolean) {

        activity.findViewById<BottomFunArea>(R.id.bottomFunArea).setJoinPkState(it)
    }
}
