/*
 * Binds each order row for the mall order list. The order's status code picks the status label,
 * which of the two action buttons and the divider show, and the button labels. The total line is
 * styled with spans, and a nested horizontal product list is filled. The button listeners later
 * read those labels back to choose an OrderActionListener call. Row clicks and taps on the product
 * list open the detail with the holder's position.
 */
package app.order

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.order.detail2.ProductAdapter
import app.screen.DensityUtils
import com.hikvision.aop.R
import com.hikvision.security.support.bean.RowsOrderBean

/**
 * Adapter for mall orders. The total price is enlarged and coloured
 * with spans.
 */
class OrderAdapter(
        context: Context,
        val listener: OrderActionListener?
) : BaseRecyclerAdapter<RowsOrderBean>(R.layout.item_order, context) {

    /** Gives the row listeners access to the adapter's context. */
    fun adapterContext(): Context {
        // Exposes the inherited context so OrderItemTapListener can read the touch slop from
        // ViewConfiguration.
        return context
    }

    /**
     * Suppressed because a touch listener is set on the product list without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: ViewHolder?, bean: RowsOrderBean?) {
        // The bean must be non-null here; the double-bang throws before any view is touched.
        holder?.setText(R.id.orderSn, "订单编号：" + bean!!.orderNum)
        // Status codes not listed clear the status text and hide both buttons and the divider.
        when (bean?.orderStatus) {
            "2" -> {
                // Rows are recycled, so every branch sets the visibility of both buttons and the
                // divider to undo the previous binding; a hidden button may keep an old label,
                // which no click can reach.
                holder?.setText(R.id.status, "待付款")
                holder?.setText(R.id.firstBtn, "取消订单")
                holder?.setText(R.id.secondBtn, "立即支付")
                holder?.setVisible(R.id.firstBtn, true)
                holder?.setVisible(R.id.secondBtn, true)
                holder?.setVisible(R.id.line, true)
            }
            "6" -> {
                // Only the confirm-receipt button can show here, and its label routes to
                // confirmReceipt in SecondButtonClickListener.
                holder?.setText(R.id.status, "待收货")
                holder?.setText(R.id.secondBtn, "确认收货")
                holder?.setVisible(R.id.firstBtn, false)
                when {
                    // Orders whose orderType is "1" get no confirm button and no divider, so the
                    // row shows the status alone.
                    TextUtils.equals(bean?.orderType, 1.toString()) -> {
                        holder?.setVisible(R.id.secondBtn, false)
                        holder?.setVisible(R.id.line, false)
                    }
                    else -> {
                        holder?.setVisible(R.id.secondBtn, true)
                        holder?.setVisible(R.id.line, true)
                    }
                }
            }
            "3" -> {
                // Status "3" allows cancelling only; the label routes to cancelOrder in
                // FirstButtonClickListener.
                holder?.setText(R.id.status, "待发货")
                holder?.setText(R.id.firstBtn, "取消订单")
                holder?.setVisible(R.id.firstBtn, true)
                holder?.setVisible(R.id.secondBtn, false)
                holder?.setVisible(R.id.line, true)
            }
            "11" -> {
                // Statuses "11", "4", "205" and "702" bind identically: one buy-again button plus
                // the divider.
                holder?.setText(R.id.status, "已退款")
                holder?.setText(R.id.firstBtn, "再来一单")
                holder?.setVisible(R.id.firstBtn, true)
                holder?.setVisible(R.id.secondBtn, false)
                holder?.setVisible(R.id.line, true)
            }
            "4" -> {
                holder?.setText(R.id.status, "已取消")
                holder?.setText(R.id.firstBtn, "再来一单")
                holder?.setVisible(R.id.firstBtn, true)
                holder?.setVisible(R.id.secondBtn, false)
                holder?.setVisible(R.id.line, true)
            }
            "205" -> {
                holder?.setText(R.id.status, "退款中")
                holder?.setText(R.id.firstBtn, "再来一单")
                holder?.setVisible(R.id.firstBtn, true)
                holder?.setVisible(R.id.secondBtn, false)
                holder?.setVisible(R.id.line, true)
            }
            "702" -> {
                holder?.setText(R.id.status, "已完成")
                holder?.setText(R.id.firstBtn, "再来一单")
                holder?.setVisible(R.id.firstBtn, true)
                holder?.setVisible(R.id.secondBtn, false)
                holder?.setVisible(R.id.line, true)
            }
            "7" -> {
                // Status "7" is the only case besides "2" that shows both buttons, offering
                // buy-again and review.
                holder?.setText(R.id.status, "待评价")
                holder?.setText(R.id.firstBtn, "再来一单")
                holder?.setText(R.id.secondBtn, "去评价")
                holder?.setVisible(R.id.firstBtn, true)
                holder?.setVisible(R.id.secondBtn, true)
                holder?.setVisible(R.id.line, true)
            }
            else -> {
                holder?.setText(R.id.status, "")
                holder?.setVisible(R.id.firstBtn, false)
                holder?.setVisible(R.id.secondBtn, false)
                holder?.setVisible(R.id.line, false)
            }
        }

        // Example: actualAmount 12.5 gives "12.50", and productNum 3 gives "共3件，合计：¥12.50".
        val total = String.format("%.2f", bean!!.actualAmount)
        val sb = "共" + bean.productNum + "件，合计：" + "¥" + total
        val tv = SpannableString(sb)
        // The index of the full-width colon plus 2 is the first digit, so only "12.50" is
        // enlarged.
        tv.setSpan(RelativeSizeSpan(1.25f), sb.indexOf("：") + 2, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val textColor = ContextCompat.getColor(context, R.color.text_dark1)
        // Starting one character after the colon, the colour covers "¥12.50", the currency sign
        // included.
        tv.setSpan(ForegroundColorSpan(textColor), sb.indexOf("：") + 1, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        holder?.setText(R.id.totalPrice, tv)

        // The nested list is set up once per recycled view; checking for an adapter first stops a
        // second spacing decoration from being added on rebind, which would double the gaps.
        val recycler = holder?.getView(R.id.productList) as RecyclerView?
        if (recycler?.adapter == null) {
            recycler?.adapter = ProductAdapter(context)
            val lm = LinearLayoutManager(context)
            lm.orientation = LinearLayoutManager.HORIZONTAL
            recycler?.layoutManager = lm
            val decoration = SpacingDecoration(DensityUtils.dpToPx(10))
            recycler?.addItemDecoration(decoration)
        }
        // A new tap listener is set on each bind so it refers to the current holder.
        recycler?.setOnTouchListener(OrderItemTapListener(this, holder!!))
        (recycler?.adapter as ProductAdapter).setData(bean.orderDetails)

        // The buttons are cast directly, so the layout must declare these ids as Button views.
        val firstBtn = holder!!.getView(R.id.firstBtn) as Button
        val secondBtn = holder!!.getView(R.id.secondBtn) as Button

        /**
         * single click listener
         *
         */
        firstBtn.setOnClickListener(FirstButtonClickListener(this, firstBtn, holder!!))

        /**
         * single click listener
         *
         */
        secondBtn.setOnClickListener(SecondButtonClickListener(this, secondBtn, holder!!))

        // A click anywhere on the row that no button handles opens the order detail.
        holder!!.itemView?.setOnClickListener(DetailClickListener(this, holder!!))
    }
}
