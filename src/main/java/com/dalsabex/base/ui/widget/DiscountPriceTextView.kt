/*
 * A text view that draws a horizontal line across its full width at about the vertical middle of
 * the text, in the text's colour. The line is drawn after super.onDraw, so it sits on top of the
 * glyphs.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class DiscountPriceTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.color = mColor
        mPaint.isAntiAlias = true

        mPaint.strokeWidth = 3f
        val fontMetrics = paint.fontMetricsInt
        // Integer maths: with top -40 and bottom 10 the offset is 50/2 - 10 = 15, and for a height
        // of 60 the line lands at (60+15)/2 = 37.
        val offset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        val mTextHeight = (height + offset) / 2
        canvas.drawLine(0f, mTextHeight.toFloat(), width.toFloat(), mTextHeight.toFloat(), mPaint)
    }

    /**
     * Captured once, on the first draw, so a later setTextColor changes the text but not the line.
     */
    private val mColor: Int by lazy { currentTextColor }
    private val mPaint: Paint by lazy { Paint() }
}
