/*
 * Fills each group-purchase row of a recycler list with product image, title, tier price,
 * participation progress, crossed-out original price and a countdown. The countdown's label and
 * the enabled widgets depend on the item's status. convert does all binding for a row, then gives
 * the countdown view and position to the item and wires the row's click. The click reaches the
 * itemClick lambda through onItemClick, because the adapter sets itself as the click listener on
 * each bind.
 */
package app.grouppurchase.ui

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.image.ImageLoaderManager
import app.datetime.DateUtils
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import app.richtext.SpanBuilder
import app.util3.TextFormatter
import com.dalsabex.base.ui.widget.MoneyTextView
import com.dalsabex.base.ui.widget.MotionProgressBar
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseBean

class GroupPurchaseListAdapter(context: Context, private val itemClick: (position: Int, item: GroupPurchaseBean) -> Unit) :
        BaseRecyclerAdapter<GroupPurchaseBean>(R.layout.group_purchase_item_group_purchase_list, context),
        OnItemClickListener {
    /**
     * Resolved once from the base adapter's context and reused to colour the follower count.
     */
    private val priceColor = ContextCompat.getColor(mContext, R.color.red_f02c38)
    override fun onItemClick(view: View, adapterPosition: Int) {
        // adapterPosition is read when the click happens, so the item taken from mData is the one
        // now at that slot.
        itemClick(adapterPosition, mData[adapterPosition])
    }

    override fun convert(holder: ViewHolder, item: GroupPurchaseBean) {
        val imageLoader = ImageLoaderManager.getInstance().loadUrl(item.picSmall)
        imageLoader.setPlaceholderResId(R.drawable.product_placeholder_148x148)
        imageLoader.into(holder.getView(R.id.ivProduct))
        holder.setText(R.id.tvTitle, item.title)
        val progress: MotionProgressBar = holder.getView(R.id.progress)
        val tvPrice: MoneyTextView = holder.getView(R.id.tvPrice)
        // With no tiers, or a first tier needing no participants, the bar and price fall back to
        // zero; otherwise both come from the last tier.
        if (item.gradientPrice!!.isEmpty() || item.gradientPrice!![0].num <= 0) {
            progress.setProgressMotion(0f)
            tvPrice.showPrice(0.0)
        } else {
            // Percent of the last tier's count reached, capped at 100: 30 participants against 50
            // give 60, and 80 against 50 give 160, clamped to 100.
            progress.setProgressMotion(Math.min(item.participatorNum * 100f / item.gradientPrice!![item.gradientPrice!!.size - 1].num, 100f))
            tvPrice.showPrice(item.gradientPrice!![item.gradientPrice!!.size - 1].price)
        }
        holder.setText(R.id.tvSurplus, "${TextFormatter.toShortCount(item.participatorNum)}人次参与")

        val tvOldPrice: TextView = holder.getView(R.id.tvOldPrice)
        tvOldPrice.text = String.format("¥%.2f", item.price)
        //加删除线
        tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG;

        when (item.status) {
            0 -> {
                holder.setEnabled(R.id.ivSoldOut, false)
                holder.setVisible(R.id.lyCountDown, true)
                holder.setText(R.id.tvCountDownTip, "距开始")
                // The start minus the item's current time is divided by 1000 before formatting, so
                // a difference of 90000 becomes 90.
                holder.setText(R.id.tvCountDownTime, DateUtils.formatHms((item.dateStart - item.nowTime) / 1000))
                holder.setEnabled(R.id.progress, false)
                holder.setEnabled(R.id.tvSurplus, false)
                holder.setEnabled(R.id.tvFollow, true)
                val followerNum = TextFormatter.toShortCount(item.followerNum)
                val builder = SpanBuilder.create()
                builder.append("${followerNum}人关注")
                // Only the leading count text is coloured, however long toShortCount makes it; the
                // suffix keeps the default colour.
                builder.setColor(priceColor, 0, followerNum.length)
                builder.applyToWithLinks(holder.getView(R.id.tvFollow))
            }
            1 -> {
                holder.setVisible(R.id.lyCountDown, true)
                holder.setText(R.id.tvCountDownTip, "距结束")
                holder.setText(R.id.tvCountDownTime, DateUtils.formatHms((item.dateEnd - item.nowTime) / 1000))
                // Both branches enable progress and participation and disable follow; only the
                // sold-out marker differs, enabled when no quantity remains.
                if (item.remainingQuantity > 0) {
                    holder.setEnabled(R.id.progress, true)
                    holder.setEnabled(R.id.tvSurplus, true)
                    holder.setEnabled(R.id.tvFollow, false)
                    holder.setEnabled(R.id.ivSoldOut, false)
                } else {
                    holder.setEnabled(R.id.progress, true)
                    holder.setEnabled(R.id.tvSurplus, true)
                    holder.setEnabled(R.id.tvFollow, false)
                    holder.setEnabled(R.id.ivSoldOut, true)
                }
            }
            2 -> {
            }
        }
        // Runs for every status, including 2, which changes nothing above.
        item.setTextView(holder.getView(R.id.tvCountDownTime), holder.adapterPosition)
        bindItemClick(holder, holder.itemView)

        setOnItemClickListener(this)
    }

    private var itemClickListener: OnItemClickListener? = null

    private fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    private fun bindItemClick(holder: ViewHolder, view: View) {
        view.setOnClickListener { itemClickListener?.onItemClick(it, holder.adapterPosition) }
    }

    companion object
}
