/*
 * Applies the Boolean manage mode to the header menu, the two toolbars and the adapter whenever
 * the observed value changes. A null value hides the menu title and both toolbars, and turns edit
 * mode off.
 */
package app.cart.manage

import android.view.View
import com.hikvision.aop.R
import kotlinx.android.synthetic.main.fragment_cart.*
import lib.core.base.ui.util.dp2px

internal class ManageStateObserver<T>(private val presenter: CartFragment) : androidx.lifecycle.Observer<Boolean?> {
    override fun onChanged(isManageMode: Boolean?) {

        if (isManageMode == null) {
            presenter.headerBar.setMenuTitleVisibility(View.GONE)
            presenter.deleteToolbar?.visibility = View.GONE
            presenter.buyToolbar.visibility = View.GONE
            presenter.adapterDelegate.setEditMode(false)
        } else {
            // Both non-null modes reserve a 50dp footer, converted to pixels by dp2px.
            presenter.adapterDelegate.setFooterHeight(50.dp2px())
            if (isManageMode) {
                presenter.buyToolbar.visibility = View.GONE
                presenter.headerBar.setMenuTitle("完成")
                presenter.headerBar.setMenuTextColor(presenter.resources.getColor(R.color.common_main_color))
                presenter.deleteToolbar?.visibility = View.VISIBLE
                presenter.onManageStateOff()
                // Set after onManageStateOff, so delete is enabled only when getTotalCount2()
                // reports items.
                presenter.tvDelete.isEnabled = presenter.adapterDelegate.getTotalCount2() > 0
            } else {
                // Leaving manage mode empties the invalid and no-price selection lists, so they
                // start empty next time; a null a() skips the clear.
                presenter.adapterDelegate.getSelectInvalidProductListObserver().a()?.clear()
                presenter.adapterDelegate.getSelectNoPriceProductListObserver().a()?.clear()

                presenter.deleteToolbar?.visibility = View.GONE
                presenter.headerBar.setMenuTitle("管理")
                presenter.headerBar.setMenuTextColor(presenter.resources.getColor(R.color.text_dark1))
                presenter.buyToolbar.visibility = View.VISIBLE
                presenter.onManageStateOn()
                presenter.onPlaceholder()
                presenter.btnBuy.isEnabled = presenter.adapterDelegate.getSelectedValidCount() > 0
            }
            // Runs after the toolbars and buttons are set, bringing the adapter into the same
            // mode.
            presenter.adapterDelegate.setEditMode(isManageMode)
        }
    }
}
