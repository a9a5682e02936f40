/*
 * Draws a two-page indicator as two rounded bars in a row, 20 units wide and 3 units high in all.
 * The bar for the selected page is long and drawn in selectedColor, and the other bar is short and
 * drawn in normalColor. setPosition stores the page and invalidates the view, so onDraw repaints
 * the bars for that page.
 */
package com.hikvision.home.mine.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.screen.DensityUtils
import com.hikvision.home.R

class B2BHomeSwitchIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var position = 0
    private val paint = Paint()
    /**
     * Every coordinate in onDraw is a multiple of this value, so the whole drawing scales with it.
     */
    private val unit = DensityUtils.dpToPx(1)
    private var normalColor = 0
    private var selectedColor = 0

    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        normalColor = ContextCompat.getColor(context,R.color.color_eaeaea)
        selectedColor = ContextCompat.getColor(context,R.color.color_f02c38)
    }
    fun setPosition(position: Int) {
        this.position = position
        invalidate()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only position 0 gives this layout: a selected bar from 0 to 12 units, a 4-unit gap, then
        // a short bar from 16 to 20. Any other position mirrors it, with the short bar from 0 to 4
        // and the long bar from 8 to 20. A corner radius of 1.5 units is half the 3-unit height,
        // so each bar's ends are fully rounded.
        if (position == 0) {
            paint.color = selectedColor
            canvas.drawRoundRect(
                0f,0f,
                unit * 12f, unit * 3f,
                unit * 1.5f, unit * 1.5f,
                paint
            )
            paint.color = normalColor
            canvas.drawRoundRect(
                unit * 16f, 0f,
                unit * 20f, unit * 3f,
                unit * 1.5f, unit * 1.5f,
                paint
            )
        } else {
            paint.color = normalColor
            canvas.drawRoundRect(
                0f,0f,
                unit * 4f, unit * 3f,
                unit * 1.5f, unit * 1.5f,
                paint
            )
            paint.color = selectedColor
            canvas.drawRoundRect(
                unit * 8f, 0f,
                unit * 20f, unit * 3f,
                unit * 1.5f, unit * 1.5f,
                paint
            )
        }
    }
}
