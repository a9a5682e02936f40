/*
 * Binds flash-sale items into recycler rows: image, title, stock progress, prices, and a countdown
 * whose layout depends on activityStatus. A full bind goes through bindItem, while a bind with any
 * payload only refreshes the countdown through updateCountDown. Each row keeps its adapter
 * position in its tag and uses this adapter as its click listener, so onClick maps a tap back to
 * the item and reports it through itemClick.
 */
package app.seckill

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.image.ImageLoaderManager
import app.datetime.DateUtils
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import app.richtext.SpanBuilder
import app.ui.layout.toAbsoluteUrl
import app.util3.TextFormatter
import com.dalsabex.base.ui.widget.MoneyTextView
import com.dalsabex.base.ui.widget.MotionProgressBar
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.SeckillListBean

class SeckillAdapter(context: Context, private val itemClick:(Int,SeckillListBean)->Unit) : BaseRecyclerAdapter<SeckillListBean>(R.layout.b2b_item_seckill,context), View.OnClickListener {
    private val redColor = ContextCompat.getColor(mContext, R.color.red_f02c38)

    /**
     * The progress bar shows the share of stock still left, capped at 100; for example, numRest 30
     * of num 120 gives 25.
     */
    override fun bindItem(holder: ViewHolder, item: SeckillListBean) {
        // 产品图
        val request = ImageLoaderManager.getInstance()
            .loadUrl(item.picUrl.toAbsoluteUrl())
        request.setPlaceholderResId(R.drawable.product_placeholder_148x148)
        request.into(holder[R.id.ivProduct])
        // 标题
        holder.setText(R.id.tvTitle,item.title)
        // 进度条
        holder.get<MotionProgressBar>(R.id.progress).setProgressMotion(Math.min(100f * item.numRest / item.num, 100f))
        holder.setText(R.id.tvSurplus, "" + TextFormatter.toShortCount(item.numRest) + "")
        holder.get<MoneyTextView>(R.id.tvPrice).updatePrice(item.priceNow, false)
        val tvOldPrice = holder.get<TextView>(R.id.tvOldPrice)
        tvOldPrice.text = String.format("", item.priceOld)
        //设置文字中间添加一条横线
        tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // Status 1 counts down from restSecondsEnd. If stock is left, the progress bar and
        // remaining count show; otherwise the follow text shows costTimes in red next to the
        // sold-out mark.
        if (item.activityStatus == 1) {
            holder.setSelected(R.id.lyCountDown,true)
            holder.setText(R.id.tvCountDownTip, "")
            holder.setText(R.id.tvCountDownTime, DateUtils.formatHms(item.restSecondsEnd.toLong()))
            if (item.numRest > 0) {
                holder.visible(R.id.progress,true)
                holder.visible(R.id.tvSurplus,true)
                holder.visible(R.id.tvFollow,false)
                holder.visible(R.id.ivSoldOut,false)
            } else {
                holder.visible(R.id.progress,false)
                holder.visible(R.id.tvSurplus,false)
                holder.visible(R.id.tvFollow,true)
                holder.get<TextView>(R.id.tvFollow).run {
                    text = item.costTimes
                    setTextColor(redColor)
                }
                holder.visible(R.id.ivSoldOut,true)
            }
        } else if (item.activityStatus == 2) {
            holder.setSelected(R.id.lyCountDown,false)
            holder.setText(R.id.tvCountDownTip, "")
            holder.setText(R.id.tvCountDownTime, DateUtils.formatHms(item.restSeconds.toLong()))
            holder.visible(R.id.progress,false)
            holder.visible(R.id.tvSurplus,false)
            holder.visible(R.id.tvFollow,true)

            val attentionNum = TextFormatter.toShortCount(item.followNum)
            val countNum = TextFormatter.toShortCount(item.num)
            SpanBuilder.create().apply{
                append("${attentionNum}人关注，限量$countNum")
                // The literal 人关注，限量 is six characters, so the quantity begins at
                // attentionNum.length + 6. With attentionNum "12" and countNum "50", the ranges
                // passed are 0 to 2 and 8 to 10.
                setColor(redColor ,0, attentionNum.length)
                setColor(redColor, (7 + attentionNum.length - 1), (7 + attentionNum.length + countNum.length - 1))
            }.applyToWithLinks(holder.get(R.id.tvFollow))
            holder.visible(R.id.ivSoldOut,false)
        }
        updateCountDown(holder, item)
        // The position is recorded at bind time, and onClick reads it back from this tag.
        holder.itemView.tag = holder.adapterPosition
        holder.itemView.setOnClickListener(this)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, i, payloads)
        // An empty payload list means a full rebind; any payload refreshes only the countdown text
        // and leaves the rest of the row as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, i)
        } else {
            val item = mData[i] as SeckillListBean
            updateCountDown(holder, item)
        }
    }

    override fun onClick(v: View) {
        val position = (v.tag) as Int
        val item = mData[position]
        itemClick.invoke(position, item)
    }

    fun updateCountDown(holder: ViewHolder, item: SeckillListBean) {
        // Hands the countdown view and the row position to the item, then resets the text from the
        // remaining seconds for the current status.
        item.setTextView(holder.get(R.id.tvCountDownTime), holder.adapterPosition)
        if (item.activityStatus == 1) {
            holder.setText(R.id.tvCountDownTime, DateUtils.formatHms(item.restSecondsEnd.toLong()))
        } else if (item.activityStatus == 2) {
            holder.setText(R.id.tvCountDownTime, DateUtils.formatHms(item.restSeconds.toLong()))
        }
    }
}
