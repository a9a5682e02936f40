/*
 * Draws a ring-shaped progress indicator: a full white track, a green arc from twelve o'clock
 * clockwise in proportion to progress, and the percentage as centred text. The text size and ring
 * thickness are read from styled attributes once, in the constructor. Setting progress triggers a
 * redraw.
 */
package com.dalsabex.base.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.dalsabex.base.ui.R

class CircleProgressView : View {
    private var paint = Paint()
    private var arcRect: RectF? = null
    private val backgroundColor = Color.parseColor("#FFFFFF")
    private val progressColor = Color.parseColor("#4DB333")

    /**
     * Treated as a percentage; the default is 40.
     */
    var progress = 40
        set(value) {
            field = value
            invalidate()
        }

    private var textSize = 0f
    private var thickness = 0f

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView).apply {
            // getDimension returns pixels, and when an attribute is absent the defaults 16 and 2
            // are used directly as pixels.
            textSize = getDimension(R.styleable.CircleProgressView_circle_text_size, 16f)
            thickness = getDimension(R.styleable.CircleProgressView_circle_thickness, 2f)
            recycle()
        }

        paint.apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            strokeWidth = thickness
            textSize = this@CircleProgressView.textSize
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Built once, on the first draw, from the width alone and inset by thickness on every
        // side; later size changes do not rebuild it.
        if (arcRect == null) {
            arcRect = RectF(thickness, thickness, width - thickness, width - thickness)
        }

        paint.style = Paint.Style.STROKE
        paint.color = backgroundColor

        canvas.drawArc(arcRect!!, -90f, 360f, false, paint)
        paint.color = progressColor

        // The integer math truncates before the conversion to float, so 40 gives 144 degrees and
        // 33 gives 118 rather than 118.8; the start angle of -90 is the top of the circle.
        canvas.drawArc(arcRect!!, -90f, (progress*360/100).toFloat(), false, paint)
        // The arcs left the paint in STROKE, so the text needs FILL to draw solid glyphs.
        paint.style = Paint.Style.FILL
        val text = "$progress%"
        // fontMetrics.top is negative and bottom is positive, so subtracting half their sum from
        // the centre line places the baseline where the text box is vertically centred in the
        // ring.
        canvas.drawText(text, arcRect!!.centerX(), (arcRect!!.top + arcRect!!.bottom - paint.fontMetrics.top - paint.fontMetrics.bottom) / 2, paint)
    }
}
