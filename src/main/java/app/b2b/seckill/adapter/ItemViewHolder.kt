/*
 * Binds one ItemsBean to a row inflated from item_product_order: an image with a placeholder, an
 * optional title, the name, price and quantity, and a cash-discount tip.
 */
package app.b2b.seckill.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.aop.R
import com.hikvision.security.support.b2b.bean.ItemsBean
import kotlinx.android.synthetic.main.item_product_order.view.*
import app.ui.resources.getAppString
import app.ui.view.inflateView
import app.image.ImageLoaderManager
import java.util.Locale

class ItemViewHolder(val parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateView(R.layout.item_product_order)) {

    fun bind(item: ItemsBean) {
        val request = ImageLoaderManager.instance.loadUrl(item.picUrl)
        request.setPlaceholderResId(R.drawable.product_seat)
        request.into(itemView.img_pic)
        // Both branches set visibility because rows are recycled; setting it only when shown would
        // keep a previous item's hidden or visible state.
        if (item.mainAndSubTitle.isEmpty()) {
            itemView.txt_main_and_sub_title.visibility = View.GONE
        } else {
            itemView.txt_main_and_sub_title.visibility = View.VISIBLE
            itemView.txt_main_and_sub_title.text = item.mainAndSubTitle
        }
        itemView.txt_product_name.text = item.productName
        // Uses the default locale with two decimals, so a price of 12.5 shows as ¥12.50.
        itemView.txt_price.text = String.format(Locale.getDefault(), "¥%.2f", item.price)
        // The localized label is joined directly to the quantity, with no separator added here.
        itemView.txt_num.text = getAppString(R.string.status_num) + item.quantity
        val sCashPaymentDiscountsRate = itemView.txt_cash_tips
        // The tip appears only for a positive rate, and GONE also removes its space. A rate of 2.5
        // renders as 现金支付立减2.5%, where %% prints a literal percent sign.
        item.cashRate.let {
            if (it > 0) {
                sCashPaymentDiscountsRate.visibility = View.VISIBLE
                sCashPaymentDiscountsRate.text =
                    String.format(Locale.getDefault(), "现金支付立减%.1f%%", item.cashRate)
            } else {
                sCashPaymentDiscountsRate.visibility = View.GONE
            }
        }
    }

}
