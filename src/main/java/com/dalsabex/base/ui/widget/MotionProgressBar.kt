/*
 * A ProgressBar that keeps a float target alongside its integer progress. setProgressMotion stores
 * the value, after FormatUtils.keepOneDecimalRoundUp, as target and sets the bar itself.
 * getTargetProgress returns that stored target.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.hikvision.common.util.FormatUtils

class MotionProgressBar : ProgressBar {

    /**
     * Initialized after the superclass constructor, so it starts from the progress that
     * constructor applied.
     */
    var target = progress.toFloat()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setProgressMotion(progress: Float) {
        target = FormatUtils.keepOneDecimalRoundUp(progress.toDouble()).toFloat()
        // Values strictly between 0 and 1 show as 1 so they are not drawn as 0; others are
        // truncated, so 0.4 gives 1 and 37.8 gives 37.
        val animateProgress = if (progress > 0 && progress < 1) {
            1
        } else {
            progress.toInt()
        }
        setProgress(animateProgress)
    }

    fun getTargetProgress() = target

}
