/*
 * Draws a two-part background: a rectangle on the left, filled with either a gradient or a solid
 * colour, and a pale polygon on the right whose left edge forms a notch pointing left at
 * mid-height. Every horizontal position is scaled from a 375-unit design width to the view's real
 * width. setActivityStart picks the left fill and requests a redraw, and onDraw paints the
 * rectangle first, then the polygon over it.
 */
package com.hikvision.security.support.b2b

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * 描述：秒杀详情的背景
 **/
class SecKillDetailBgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val designWidth = 375f
    /**
     * Slant position in design units; at a width of 750 px it maps to 239 / 375 * 750 = 478 px.
     */
    private val slantX = 239f
    private val fillPaint = Paint()
    private val slantPaint = Paint()
    private val slantPath = Path()


    init {
        fillPaint.isAntiAlias = true
        slantPaint.isAntiAlias = true
        slantPaint.color = 0xFFFBE7C6.toInt()
    }

    private fun drawSlant(canvas: Canvas) {
        slantPath.reset()
        // The start point is 15 design units left of the slant, at half height, so the edge runs
        // from (224, h/2) up to (239, 0) at a width of 375.
        slantPath.moveTo((slantX - 15) / designWidth * width, (height / 2).toFloat())
        slantPath.lineTo(slantX / designWidth * width, 0f)
        slantPath.lineTo(width.toFloat(), 0f)
        slantPath.lineTo(width.toFloat(), (height).toFloat())
        slantPath.lineTo(slantX / designWidth * width, (height).toFloat())
        slantPath.close()
        canvas.drawPath(slantPath, slantPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rectangle ends at the slant line, so the polygon drawn next overlaps its right end
        // and covers the notch area in the pale colour.
        canvas.drawRect(0f, 0f, slantX / designWidth * width, height.toFloat(), fillPaint)
        drawSlant(canvas)
    }

    var startColor: Int = 0
    var endColor: Int = 0
    fun setActivityStart(isStart: Boolean) {
        if (isStart) {
            startColor = 0xFFF24752.toInt()
            endColor = 0xFFF02C38.toInt()
            // The gradient spans from 0 to the slant position using the width at the time of this
            // call.
            fillPaint.shader = LinearGradient(
                0f, 0f, slantX / designWidth * width, 0f,
                startColor, endColor, Shader.TileMode.CLAMP
            )
        } else {
            // The shader from an earlier started state is cleared so that the plain colour is
            // used when drawing.
            fillPaint.shader = null
            fillPaint.color = 0xFFFE7108.toInt()
        }
        // A redraw is requested so that onDraw runs again with the changed fill paint.
        invalidate()
    }
}
