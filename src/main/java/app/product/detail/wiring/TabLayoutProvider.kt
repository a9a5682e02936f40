/*
 * Obtains the sliding tab layout by delegating to the anchor activity's createTabLayout on every
 * invocation, with no caching.
 */
package app.product.detail.wiring

import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.hikvision.product.detail.BaseAnchorActivity

class TabLayoutProvider(
    private val activity: BaseAnchorActivity<*>
) : Function0<SlidingTabLayout> {

    override fun invoke(): SlidingTabLayout {
        return activity.createTabLayout()
    }
}
