/*
 * Centres the drawable and text by shifting the canvas sideways before the normal text view
 * drawing runs. The usual layout, drawable at the left padding and text after it, then lands in
 * the middle; with no left drawable nothing is shifted.
 */
package com.hikvision.b2b.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose left drawable and text are drawn together in the middle of the view.
 */
class ImageCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (left != null) {
            val textWidth = paint.measureText(text.toString())
            val contentWidth = textWidth + compoundDrawablePadding + left.intrinsicWidth
            canvas.save()
            // The shift is half the space left inside the padding. A 300 px view with 20 px
            // padding each side, 100 px of text, 8 px drawable padding and a 24 px icon gives (300
            // - 132 - 40) / 2 = 64 px; content wider than that space gives a negative shift.
            canvas.translate((width - contentWidth - paddingLeft - paddingRight) / 2, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
