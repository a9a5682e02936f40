/*
 * Extension functions that show or hide a view by setting a loaded view animation from the UI
 * module's resources and then switching visibility in the same call, plus a rotation helper that
 * spins a view continuously. The show helpers make the view VISIBLE and the hide helpers make it
 * GONE, so a hidden view takes no layout space afterwards.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.animation.ObjectAnimator
import com.dalsabex.base.ui.R

/**
 * 淡入可见
 */
fun View.fadeInVisible() {
    animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
    visibility = View.VISIBLE
}

/**
 * 淡出不可见
 */
fun View.fadeOutGone() {
    animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
    visibility = View.GONE
}

/**
 * 缩放淡出不可见
 */
fun View.scaleAlphaGone() {
    animation = AnimationUtils.loadAnimation(context, R.anim.scale_fade_out)
    visibility = View.GONE
}

/**
 * 缩放淡入可见
 */
fun View.scaleAlphaVisible() {
    animation = AnimationUtils.loadAnimation(context, R.anim.scale_fade_in)
    visibility = View.VISIBLE
}

/**
 * 缩放不可见
 */
fun View.scaleGone() {
    animation = AnimationUtils.loadAnimation(context, R.anim.scale_out)
    visibility = View.GONE
}

/**
 * 缩放可见
 */
fun View.scaleVisible() {
    animation = AnimationUtils.loadAnimation(context, R.anim.scale_in)
    visibility = View.VISIBLE
}

/**
 * 旋转
 */
fun View.rotate(fromRotate: Float = 0f, toRotate: Float = 360f) {
    // Animates the view's rotation property in degrees; the defaults turn it one full circle.
    val anim = ObjectAnimator.ofFloat(this, "rotation", fromRotate, toRotate)
    anim.duration = 1500
    // With INFINITE and RESTART the view keeps jumping back to fromRotate and repeating, so the
    // defaults give one full turn every 1.5 s at constant speed from the linear interpolator.
    anim.repeatCount = ValueAnimator.INFINITE
    anim.repeatMode = ValueAnimator.RESTART
    anim.interpolator = LinearInterpolator()
    anim.start()
}
