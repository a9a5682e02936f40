/*
 * Binds one seckill confirm item to a row inflated from item_product_order, as ItemViewHolder does
 * for ItemsBean. The differences are that the cash-discount tip also depends on the adapter's
 * selectable flag, and a hidden tip keeps its space. The image, title, price and quantity bind the
 * same way.
 */
package app.b2b.seckill.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.aop.R
import com.hikvision.security.support.b2b.bean.SecKillConfirmBean
import kotlinx.android.synthetic.main.item_product_order.view.*
import app.ui.resources.getAppString
import app.ui.view.inflateView
import app.image.ImageLoaderManager
import java.util.Locale

class SecKillItemViewHolder(val parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateView(R.layout.item_product_order)) {

    /**
     * selectable comes from SecKillProductsOrderAdapter and is the same for every row it binds.
     */
    fun bind(item: SecKillConfirmBean.DataBean.ItemsBean, selectable: Boolean) {
        val request = ImageLoaderManager.instance.loadUrl(item.picUrl)
        request.setPlaceholderResId(R.drawable.product_seat)
        request.into(itemView.img_pic)
        // Both branches set visibility so a recycled row never keeps the previous item's title
        // state.
        if (item.mainAndSubTitle.isEmpty()) {
            itemView.txt_main_and_sub_title.visibility = View.GONE
        } else {
            itemView.txt_main_and_sub_title.visibility = View.VISIBLE
            itemView.txt_main_and_sub_title.text = item.mainAndSubTitle
        }
        itemView.txt_product_name.text = item.productName
        // The price uses two decimals in the default locale, so 8 shows as ¥8.00.
        itemView.txt_price.text = String.format(Locale.getDefault(), "¥%.2f", item.price)
        itemView.txt_num.text = getAppString(R.string.status_num) + item.num.toString()
        val sCashPaymentDiscountsRate = itemView.txt_cash_tips
        item.cashPaymentDiscountsRate.let {
            // The tip shows only when the rate is positive and selection mode is off. A rate of 5
            // renders as 现金支付立减5.0%; a rate of 5 with selectable true hides the tip.
            if (it > 0 && !selectable) {
                sCashPaymentDiscountsRate.visibility = View.VISIBLE
                sCashPaymentDiscountsRate.text =
                    String.format(Locale.getDefault(), "现金支付立减%.1f%%", item.cashPaymentDiscountsRate)
            } else {
                // INVISIBLE keeps the tip's space, so rows keep the same layout whether or not the
                // tip shows.
                sCashPaymentDiscountsRate.visibility = View.INVISIBLE
            }
        }
    }

}
