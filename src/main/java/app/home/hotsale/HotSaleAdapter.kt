/*
 * Binds each hot-sale product into a list row with titles, price, an optional cash-discount label
 * and an image loaded from its URL. The adapter is also the click listener for every row. Each
 * row's view tag holds the position seen at bind time, and a click uses that position to look up
 * the bean before passing both to the callback supplied by the owner.
 */
package app.home.hotsale

import android.content.Context
import android.view.View
import app.image.ImageLoaderManager
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.layout.toAbsoluteUrl
import com.dalsabex.base.ui.widget.MoneyTextView
import com.hikvision.aop.R
import com.hikvision.hikhome.bean.HotSaleBean
import app.ui.recycler.ViewHolder
import java.util.Locale

class HotSaleAdapter(context: Context, private val itemClick: (position: Int, bean: HotSaleBean) -> Unit)
    : BaseRecyclerAdapter<HotSaleBean>(R.layout.listitem_hot_sale, context), View.OnClickListener {

    override fun convert(holder: ViewHolder, item: HotSaleBean) {
        holder.setText(R.id.tvTitle, item.subTitle)
        holder.setText(R.id.tv_title_hot, item.title)
        holder.getView<MoneyTextView>(R.id.tv_price).showPrice(item.price)

        // 现金支付立减
        if (item.cashPaymentDiscountsRate > 0) {
            // A range is shown only when the maximum is above the base rate: 5.0 and 10.0 give
            // "5.0%~10.0%", while an equal or smaller maximum falls back to the single rate.
            if (item.maxCashPaymentDiscounts > item.cashPaymentDiscountsRate) {
                holder.setText(R.id.tv_award_money_range, String.format(
                        Locale.getDefault(),
                        "现金支付立减%.1f%%~%.1f%%",
                        item.cashPaymentDiscountsRate,
                        item.maxCashPaymentDiscounts))
            } else {
                holder.setText(R.id.tv_award_money_range, String.format(
                        Locale.getDefault(),
                        "现金支付立减%.1f%%",
                        item.cashPaymentDiscountsRate))
            }
            holder.setVisible(R.id.tv_award_money_range, true)
        } else {
            // A rate of zero or below hides the label, so a reused row does not keep another
            // product's discount visible.
            holder.setVisible(R.id.tv_award_money_range, false)
        }

        val imageRequest = ImageLoaderManager.getInstance()
                .loadUrl(item.picUrl.toAbsoluteUrl())
        // The placeholder is set before into(), so it shows while the picture is still loading.
        imageRequest.setPlaceholderResId(R.drawable.product_placeholder_148x148)
        imageRequest.into(holder.getView(R.id.iv_product_picture))

        holder.itemView.tag = holder.adapterPosition
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Reads the position tag that convert stored on this row's itemView.
        val position = v.tag as Int
        itemClick.invoke(position, mData[position])
    }
}
