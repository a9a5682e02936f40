package app.common.base.widget.upload

import android.os.CountDownTimer
import com.dalsabex.base.view.upload.UploadPhotoVideoView

/**
 * Makes the view's refresh timer: while uploads run, the grid redraws every second so progress
 * shows.
 */
class TimerFactory(private val view: UploadPhotoVideoView) : () -> CountDownTimer {

    override fun invoke(): CountDownTimer {
        return object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                view.adapter.notifyDataSetChanged()
            }

            override fun onFinish() {
                view.adapter.notifyDataSetChanged()
            }
        }
    }
}
