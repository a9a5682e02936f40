/*
 * Rebinds the anchorDiscuss section whenever new discussion data arrives, pairing it with the
 * activity's current ids.
 */
package app.product.detail.wiring

import androidx.lifecycle.Observer
import com.hikvision.data.bean.ugc.UGCDiscussBeanWarp
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailYunActivity
import com.hikvision.product.detail.view.AnchorDiscuss

class DiscussObserver<T>(
    private val activity: ProductDetailYunActivity
) : Observer<UGCDiscussBeanWarp> {

    /**
     * A null warp is passed unchanged to bindDiscuss, which decides how to render it.
     */
    override fun onChanged(warp: UGCDiscussBeanWarp?) {
        (activity.findViewById<AnchorDiscuss>(R.id.anchorDiscuss))
                .bindDiscuss(activity.ids, warp)
    }
}
