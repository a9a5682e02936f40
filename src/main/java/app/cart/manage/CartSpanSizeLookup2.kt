package app.cart.manage

import androidx.recyclerview.widget.GridLayoutManager
import com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity

class CartSpanSizeLookup2(private val activity: CartActivity) : GridLayoutManager.SpanSizeLookup() {
    // Items of type 4 take a single column; all others span both columns.
    override fun getSpanSize(position: Int): Int =
        if (CartActivity.getAdapterOf(activity).getItemViewType(position) == 4) 1
        else 2
}
