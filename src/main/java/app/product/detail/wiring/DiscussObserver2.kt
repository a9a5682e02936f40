/*
 * Binds each discussion wrapper it observes to the anchor discussion view, under the activity's
 * discussKey converted to a string. The wrapper may be null and is passed on as it is.
 */
package app.product.detail.wiring

import androidx.lifecycle.Observer
import com.hikvision.data.bean.ugc.UGCDiscussBeanWarp
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailB2BActivity
import com.hikvision.product.detail.view.AnchorDiscuss

/**
 * 讨论数据观察者
 * 绑定讨论区数据到锚点讨论区
 */
class DiscussObserver2(private val activity: ProductDetailB2BActivity) :
    Observer<UGCDiscussBeanWarp> {

    override fun onChanged(t: UGCDiscussBeanWarp?) {
        activity.findViewById<AnchorDiscuss>(R.id.anchorDiscuss).bindDiscuss(activity.discussKey.toString(), t)
    }
}
