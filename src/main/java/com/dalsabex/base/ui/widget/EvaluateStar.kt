/*
 * A RatingBar that rounds every rating change, writes the rounded value back and passes it to the
 * public listener. Each constructor chains to the four-argument one, using R.style.rating_bar as
 * the default style. Only that constructor installs the internal listener. Calling
 * setOnRatingBarChangeListener from outside replaces the rounding, so callers should set listener
 * instead.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

import com.dalsabex.base.ui.R

/**
 * 评价的星级
 */
class EvaluateStar : RatingBar {

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, R.style.rating_bar)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initListener()
    }

    /**
     * Receives only ratings that have been rounded, along with the original fromUser flag.
     */
    var listener: RatingBar.OnRatingBarChangeListener? = null

    /**
     * The default of 1 rounds to whole stars.
     */
    internal var step = 1F

    private var adjusting = false

    fun initListener() {
        // 按步长对评分取整后再通知外部监听
        setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (adjusting) return@setOnRatingBarChangeListener
            // With step 1, a rating of 3.5 leaves 0.5, which becomes 1, so the new rating is 3 + 1
            // = 4. A rating of 2.3 leaves 0.3, which becomes 0, giving 2.
            var remainder = rating % step
            if (remainder < 0.5F) {
                remainder = 0F
            } else if (remainder < 1F) {
                remainder = 1F
            }
            val newRating = (rating / step).toInt().toFloat() * step + remainder
            // Setting rating calls this listener again; that nested call is skipped while
            // the rounded value is applied.
            adjusting = true
            ratingBar.rating = newRating
            adjusting = false
            listener?.onRatingChanged(ratingBar, newRating, fromUser)
        }
    }

}
