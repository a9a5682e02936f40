/*
 * Slides a shortcut icon toward the right screen edge and back. slideOut runs a 200 ms move whose
 * ImageAnimatorListener sets animating when it starts and calls queueSlideIn when it ends. The
 * queued message later reaches slideIn, which clears animating and moves the icon back.
 */
package app.home.fastenter

import android.os.Handler
import android.os.Message
import android.widget.ImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.ui.ScreenUtils2

object FastEnterAnimator {

    private val interpolator by lazy { FastOutSlowInInterpolator() }

    private val hiddenOffset = ScreenUtils2.getScreenWidth().toFloat()

    private val handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg != null && msg.what == 1 && msg.obj is ImageView) {
                slideIn(msg.obj as ImageView)
            }
        }
    }

    var animating = false

    fun slideOut(imageView: ImageView) {
        if (animating) {
            queueSlideIn(imageView)
        } else {
            // With screen width 1080, right 300 and width 100, the offset is 1080 - 300 + 50 =
            // 830, which leaves the left half of the icon on screen.
            imageView.animate()
                .translationX(hiddenOffset - imageView.right + imageView.width / 2)
                .setInterpolator(interpolator)
                .setDuration(200)
                .setListener(ImageAnimatorListener(imageView))
                .start()
        }
    }

    fun queueSlideIn(imageView: ImageView) {
        // Drops any earlier pending slide-in, even one for another icon, so only the latest one
        // runs.
        handler.removeMessages(1)
        val message = Message.obtain()
        message.what = 1
        message.obj = imageView
        handler.sendMessageDelayed(message, 1000)
    }

    fun slideIn(imageView: ImageView) {
        animating = false
        handler.removeMessages(1)
        imageView.animate()
            .translationX(0f)
            .setInterpolator(interpolator)
            .setDuration(200)
            .setListener(null)
            .start()

    }
}
