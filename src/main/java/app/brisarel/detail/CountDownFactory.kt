/*
 * Builds a fresh timer on each call that ticks every second and writes the remaining whole
 * seconds, formatted, into the activity's countdown view.
 */
package app.brisarel.detail

import android.os.CountDownTimer
import android.widget.TextView
import app.util.text.TextFormatter
import com.hikvision.b2b.R
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

class CountDownFactory(val activity: BrisaRelDetailActivity) : () -> CountDownTimer {

    override fun invoke(): CountDownTimer {
        // remainingMillis is multiplied by 1000, so it is read as seconds: 90 gives a 90,000 ms
        // timer.
        return object: CountDownTimer(activity.remainingMillis * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                activity.findViewById<TextView>(R.id.tv_count_down).text =
                    TextFormatter.formatCountdown(millisUntilFinished / 1000)
            }

            override fun onFinish() {
            }
        }
    }

}
