/*
 * Animator update listener that logs each animated Int value, then applies it as the height of the
 * owner activity's ivPoster view.
 */
package app.consult.poster.listener

import android.animation.ValueAnimator
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.hikvision.security.support.R
import com.orhanobut.logger.Logger

/**
 * 海报高度动画事件
 */

class PosterHeightAnimatorListener(val owner: PosterImageTarget) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {

        Logger.t("ConsultPosterDetailActivity").d("value:${valueAnimator.animatedValue as Int}")

        // 更新组件高度
        val layoutParams = owner.activity.findViewById<SubsamplingScaleImageView>(R.id.ivPoster).layoutParams

        layoutParams.height = valueAnimator.animatedValue as Int

        // Changing layoutParams alone does not resize the view; requestLayout makes the new height
        // take effect.
        owner.activity.findViewById<SubsamplingScaleImageView>(R.id.ivPoster).requestLayout()
    }
}
