/*
 * Binds progress task rows: image, title, an ended label or countdown, a payment progress bar with
 * completion text, and the amount. Each row view is tagged with its position so the one shared
 * click handler can find the task and pass it to itemClick. A bind with a payload redraws only the
 * countdown time.
 */
package app.brisarel.progress

import android.content.Context
import android.view.View
import com.dalsabex.base.ui.widget.MoneyTextView
import com.dalsabex.base.ui.widget.MotionProgressBar
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.ProgressTaskBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.datetime.DateUtils
import app.image.ImageLoaderManager
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.layout.toAbsoluteUrl
import kotlin.math.min

class ProgressTaskAdapter(
    context: Context,
    val itemClick: (position: Int, item: ProgressTaskBean) -> Unit
) :
    BaseRecyclerAdapter<ProgressTaskBean>(R.layout.b2b_item_full_delivery, context),
    View.OnClickListener {

    override fun bindItem(holder: ViewHolder, item: ProgressTaskBean) {
        // 绑定图片
        ImageLoaderManager.getInstance().loadUrl(item.picUrl.toAbsoluteUrl()).apply {
            setPlaceholderResId(R.drawable.product_placeholder_148x148)
            into(holder.findView(R.id.ivProduct))
        }

        holder.setText(R.id.tvTitle, item.title)

        // Status 1 shows the ended label; otherwise a positive countdown shows the countdown
        // block, and a zero or negative countdown shows the ended label as well.
        if (item.status == 1) {
            // 活动已结束
            holder.setVisible(R.id.tvEnd, true)
            holder.setVisible(R.id.lyCountDown, false)
        } else if (item.countDown > 0) {
            // 未结束
            holder.setVisible(R.id.tvEnd, false)
            holder.setVisible(R.id.lyCountDown, true)
            holder.setEnabled(R.id.lyCountDown, true)
            holder.setText(R.id.tvCountDownTip, "距结束")

        } else {
            // 活动已过期
            holder.setVisible(R.id.tvEnd, true)
            holder.setVisible(R.id.lyCountDown, false)
        }

        // 进度
        val progress = holder.findView<MotionProgressBar>(R.id.progress)
        if (item.amount > 0) {
            // Share of the amount paid so far, capped at 100: 150 paid of 200 gives 75, 300 of 200
            // gives 100. A zero amount skips the division and shows 0.
            val percentage = item.accumulatedPayment * 100 / item.amount
            progress.setProgressMotion(min(percentage.toFloat(), 100f))
        } else {
            progress.setProgressMotion(0f)
        }

        // --------------- 完成进度 ---------------
        val target = progress.getTargetProgress()
        val targetInt = target.toInt()
        if (target == targetInt.toFloat()) {
            holder.setText(R.id.tvSurplus, "完成${targetInt}%")
        } else {
            holder.setText(R.id.tvSurplus, "完成${String.format("%.1f", target)}%")
        }

        // 金额
        holder.findView<MoneyTextView>(R.id.tvPrice)
            .updatePrice(item.amount)

        bindCountDown(holder, item)

        // The position at bind time is kept in the tag and read back in onClick to index mData.
        holder.itemView.tag = holder.adapterPosition
        holder.itemView.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val pos = v.tag as Int
        val item = mData[pos]
        itemClick.invoke(pos, item)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun bindCountDown(holder: ViewHolder, item: ProgressTaskBean) {
        // A negative countdown leaves the time text unchanged.
        if (item.countDown >= 0) {
            holder.setText(
                R.id.tvCountDownTime,
                DateUtils.formatHms(item.countDown)
            )
        }
    }

    override fun bindItem(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.bindItem(holder, position, payloads)
        // No payload means a full bind through onBindItem; any payload refreshes only the
        // countdown time.
        if (payloads.isEmpty()) {
            onBindItem(holder, position)
        } else {
            // 刷新倒计时 (the load-more row holds no task)
            getItem(position)?.let { bindCountDown(holder, it) }
        }
    }
}
