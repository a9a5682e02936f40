/*
 * Supplies the anchor frame list by calling the activity's createAnchorList each time it is
 * invoked, with no caching.
 */
package app.product.detail.wiring

import android.widget.FrameLayout
import com.hikvision.product.detail.BaseAnchorActivity

class FrameListProvider(
    private val activity: BaseAnchorActivity<*>
) : Function0<ArrayList<FrameLayout>> {

    override fun invoke(): ArrayList<FrameLayout> {
        return activity.createAnchorList()
    }
}
