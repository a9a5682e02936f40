/*
 * Binds one address row: it fills the area text from the item name, toggles the two image views by
 * the item's select flag, and registers the area text for clicks. invoke only forwards to
 * bindItem, so an instance can be passed wherever a two-argument binding function is expected.
 */
package address.picker.support

import android.widget.ImageView
import android.widget.TextView
import app.recycler.adapter.ItemViewHolder
import app.ui.view.updateVisibility
import com.dalsabex.address.R
import com.dalsabex.address.bean.AddressPickerBean

class AddressItemBinder : Function2<ItemViewHolder<AddressPickerBean>, AddressPickerBean, Unit> {
    override fun invoke(holder: ItemViewHolder<AddressPickerBean>, data: AddressPickerBean) {
        bindItem(holder, data)
    }

    fun bindItem(view: ItemViewHolder<AddressPickerBean>, item: AddressPickerBean) {
        val areaView = view.findView<TextView>(R.id.tvArea)
        if (areaView != null) {
            areaView.text = item.name
        }
        // A selected item shows the check mark, any other the "more" arrow
        if (item.select) {
            val selectView = view.findView<ImageView>(R.id.imgSelect)
            if (selectView != null) {
                selectView.updateVisibility(0)
            }
            val moreView = view.findView<ImageView>(R.id.imgMore)
            if (moreView != null) {
                moreView.updateVisibility(8)
            }
        } else {
            // Both branches set both views, so a holder rebound to another item never keeps the
            // previous item's state; each lookup is null-checked, so a missing view only skips its
            // step.
            val selectView = view.findView<ImageView>(R.id.imgSelect)
            if (selectView != null) {
                selectView.updateVisibility(8)
            }
            val moreView = view.findView<ImageView>(R.id.imgMore)
            if (moreView != null) {
                moreView.updateVisibility(0)
            }
        }
        // Registered on every bind, selected or not.
        view.setClick(R.id.tvArea)
    }
}
