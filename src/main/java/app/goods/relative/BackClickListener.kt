/*
 * Closes the given list activity whenever the listener's view is clicked, whichever view that is.
 */
package app.goods.relative

import android.view.View
import com.hikvision.ugc.goodsrelative.GoodsRelativePostListActivity

class BackClickListener(private val activity: GoodsRelativePostListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
