package app.promote.ui.progress

import android.os.CountDownTimer
import app.log.Logger

class CountDownTimerProvider(private val host: ProgressTaskFragment) : () -> CountDownTimer {
  /**
   * Long.MAX_VALUE makes the timer tick every second until cancelled.
   */
  override fun invoke(): CountDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
    // Every second, counts each task down and marks those that reached zero
    override fun onTick(millisUntilFinished: Long) {
      val adapter = host.adapter ?: return
      var changed = false
      for (i in 0 until adapter.itemCount) {
        // The count includes the load-more row, which holds no task.
        val taskBean = adapter.getItem(i) ?: continue
        // A running task at zero or below is clamped to 0, switched to status 1 and triggers a
        // full refresh.
        if (taskBean.countStatus == 0 && taskBean.countDown <= 0) {
          taskBean.countDown = 0
          taskBean.countStatus = 1
          changed = true
        } else {
          taskBean.countDown--
        }
      }
      if (changed) {
        adapter.notifyDataSetChanged()
      } else {
        // Without status changes, a payload refresh redraws only the countdowns.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, "payload")
      }
    }

    override fun onFinish() {
      Logger.log("onFinish")
    }
  }
}
