/*
 * Switches the cart screen between buying and managing when the manage-state value changes. Null
 * hides the menu title and both toolbars and turns edit mode off. True shows the delete bar with a
 * "完成" title. False clears the no-price and invalid selections, shows the buy bar with a "管理"
 * title and calls onEmptyAction. In each non-null case, the adapter's edit mode is set last, after
 * the bars are updated.
 */
package app.cart.manage

import android.view.View
import androidx.lifecycle.Observer
import app.ui.layout2.dp2px
import com.hikvision.aop.R
import com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity
import kotlinx.android.synthetic.main.activity_cart.*

class ManageModeObserver(private val activity: CartActivity) : Observer<Boolean> {

    override fun onChanged(isEdit: Boolean?) {
        if (isEdit == null) {
            activity.headerBar.setMenuTitleVisibility(View.GONE)
            activity.deleteToolbar?.visibility = View.GONE
            activity.buyToolbar.visibility = View.GONE
            activity.adapter.setEditMode(false)
        } else {
            // Both non-null modes show a bottom bar, and the load-more footer gets a 50 dp margin
            // in each.
            activity.adapter.setLoadMoreBottomMargin(dp2px(50))
            if (isEdit) {
                activity.buyToolbar.visibility = View.GONE
                activity.headerBar.setMenuTitle("完成")
                activity.headerBar.setMenuTextColor(activity.resources.getColor(R.color.common_main_color))
                activity.deleteToolbar?.visibility = View.VISIBLE
                activity.updateBottomBarDelete()
                activity.tvDelete.isEnabled = activity.adapter.totalCount2 > 0
            } else {
                activity.adapter.selectNoPriceProductListObserver.value?.clear()
                activity.adapter.selectInvalidProductListObserver.value?.clear()
                activity.deleteToolbar?.visibility = View.GONE
                activity.headerBar.setMenuTitle("管理")
                activity.headerBar.setMenuTextColor(activity.resources.getColor(R.color.text_dark1))
                activity.buyToolbar.visibility = View.VISIBLE
                activity.updateBottomBarAll()
                activity.onEmptyAction()
                activity.btnBuy.isEnabled = activity.adapter.selectedValidCount > 0
            }
            activity.adapter.setEditMode(isEdit)
        }
    }
}
