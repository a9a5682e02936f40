/*
 * Renders each BrisaRelBean update into the detail activity's views. The task part sets the status
 * in vm2, fills the money and progress texts, stores the countdown before starting the activity
 * timer, and feeds the explanation list. The orders part shows at most three finish records, with
 * a link text when more exist. Views are found by id on every change.
 */
package app.brisarel.detail

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.brisarel.status.TaskStatus
import app.ui.view.setVisibility
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.BrisaRelBean
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity
import com.hikvision.b2b.view.ImageCenterTextView
import java.util.Locale

internal class BrisaRelBeanObserver(private val activity: BrisaRelDetailActivity) :
    Observer<BrisaRelBean?> {

    @SuppressLint("SetTextI18n")
    override fun onChanged(bean: BrisaRelBean?) {
        // A null value leaves every view unchanged.
        if (bean == null) {
            return
        }
        // A missing task skips all task views, and the orders below are still handled.
        bean.task?.let { task ->
            activity.vm2.taskStatus.value =
                TaskStatus.fromValue(task.progressStatus)
            activity.findViewById<TextView>(R.id.tvMoney).apply {
                // String.format without a locale uses the device default, so the decimal separator
                // can differ by region.
                text = String.format("%.2f", task.accumulatedPayment)
            }
            activity.remainingMillis = task.countDown
            activity.timer.start()
            activity.findViewById<TextView>(R.id.tvLatestReward).apply {
                text = String.format("¥%.2f", task.moneyToNextScale)
            }
            // Progress is capped at 100%
            activity.findViewById<TextView>(R.id.tvAllProgress).apply {
                // Example: paid 150 of 120 gives 125%, so the text is 100.0%; paid 45 of 120 shows
                // 37.5%; a zero amount avoids dividing by zero.
                text = if (task.amount == 0.0) "总体进度：0.0%"
                else if (task.accumulatedPayment / task.amount * 100.0 > 100.0) "总体进度：100.0%"
                else String.format(
                    Locale.getDefault(), "总体进度：%.1f%%", task.accumulatedPayment / task.amount * 100.0
                )
            }
            // A zero target shows a different label with a zero total instead of the target
            // amount.
            activity.findViewById<TextView>(R.id.tvPayAll).apply {
                text =
                    if (task.amount != 0.0) String.format("目标金额：¥%.2f", task.amount) else "总体支付：¥0.00"
            }
            // Both values are truncated to Int, so fractions are dropped: 99.9 paid of 120.5 gives
            // progress 99 of max 120.
            activity.findViewById<ProgressBar>(R.id.pb).apply { max = task.amount.toInt() }
            activity.findViewById<ProgressBar>(R.id.pb)
                .apply { progress = task.accumulatedPayment.toInt() }
            // These views are only made visible here, never hidden, so a later value with zero
            // days leaves them as they were.
            if (task.receiveLimitDays > 0) {
                setVisibility(activity.findViewById<TextView>(R.id.tvReceiveLimitDay), View.VISIBLE)
                setVisibility(activity.findViewById<TextView>(R.id.tvFinishTarget), View.VISIBLE)
                activity.findViewById<TextView>(R.id.tvReceiveLimitDay).text =
                    "奖励在阶段任务完成后${task.receiveLimitDays}天内可领取"
            }
            activity.explainAdapter.submitList(task.desc)
        }
        // A null or empty list hides the whole finish record section.
        bean.orders?.let { orders ->
            if (orders.list.isNullOrEmpty()) {
                setVisibility(activity.findViewById<LinearLayout>(R.id.llFinishRecord), View.GONE)
            } else {
                setVisibility(activity.findViewById<LinearLayout>(R.id.llFinishRecord), View.VISIBLE)
                // Only the first three records are listed here
                if (orders.list.size > 3) {
                    // Example: five records list the first three, and the link text quotes
                    // orders.total, which can differ from the list size.
                    activity.finishRecordAdapter.submitList(orders.list.subList(0, 3))
                    setVisibility(
                        activity.findViewById<ImageCenterTextView>(R.id.tvFinishRecord),
                        View.VISIBLE
                    )
                    activity.findViewById<ImageCenterTextView>(R.id.tvFinishRecord).text =
                        "查看全部" + orders.total.toString() + "笔完成记录"
                } else {
                    setVisibility(
                        activity.findViewById<ImageCenterTextView>(R.id.tvFinishRecord),
                        View.GONE
                    )
                    activity.finishRecordAdapter.submitList(orders.list)
                }
            }
        }
    }
}
