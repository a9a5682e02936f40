/*
 * Routes a product click by account state. If expired, the adapter's onItemClick gets the item id;
 * otherwise the slide navigator opens target type 2. Both paths need a non-null product and
 * itemId.
 */
package app.scene.detail

import android.view.View
import app.account.AccountManager
import app.tools.SlideNavigator
import com.hikvision.security.support.bean.SceneDetailProduct
import app.ui.recycler.ViewHolder

class SceneProductClickListener(
    private val adapter: SceneProductAdapter,
    private val holder: ViewHolder,
    private val product: SceneDetailProduct?
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (AccountManager.isExpired()) { // B2B
            adapter.onItemClick?.invoke(product?.itemId!!)
        } else {
            SlideNavigator.openSlideTarget(
                type = 2,
                detailId = product?.itemId!!
            )
        }
    }
}
