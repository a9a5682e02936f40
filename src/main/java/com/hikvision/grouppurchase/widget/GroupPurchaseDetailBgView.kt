/*
 * Paints a background in two parts, scaled from a 375-wide design: a rectangle from the left edge
 * to 239/375 of the width, and a right-hand panel whose left side comes to a point at mid-height.
 * applyBackgroundStyle sets both paints for a state and invalidates, and onDraw then paints the
 * rectangle and the panel with them.
 */
package com.hikvision.grouppurchase.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class GroupPurchaseDetailBgView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val referenceWidth = 375f // 设计宽度
    private val referenceHeight = 239f

    private var startColor: Int = 0
    private var endColor: Int = 0
    private val backgroundPaint = Paint()
    private val pathPaint = Paint()
    private val slantedPath = Path()

    constructor(context: Context) : this(context, null)

    init {
        backgroundPaint.isAntiAlias = true
        pathPaint.isAntiAlias = true
    }

    fun applyBackgroundStyle(isSelected: Boolean, hasGradient: Boolean, isDisabled: Boolean) {
        // The branch order sets priority: disabled beats selected, and selected beats gradient, so
        // isDisabled = true ignores the other two flags.
        when {
            isDisabled -> {
                // 禁用状态
                backgroundPaint.color = 0xFFC0C0C0.toInt()
                backgroundPaint.shader = null
                pathPaint.color = 0xFFD4D4D4.toInt() // 斜线背景色
            }
            isSelected -> {
                // 选中状态
                backgroundPaint.color = 0xFFFE7108.toInt()
                backgroundPaint.shader = null
                pathPaint.color = 0xFFFBE7C6.toInt()
            }
            hasGradient -> {
                // 渐变状态
                startColor = 0xFFF24752.toInt()
                endColor = 0xFFF02C38.toInt()
                val gradient =
                    LinearGradient(0f, 0f, referenceHeight / referenceWidth * width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
                // The shader replaces the paint color when drawing, so this branch leaves
                // backgroundPaint.color unset.
                backgroundPaint.shader = gradient
                pathPaint.color = 0xFFFBE7C6.toInt()
            }
            else -> {
                // 默认状态
                backgroundPaint.color = 0xFFFFFFFF.toInt()
                backgroundPaint.shader = null
                pathPaint.color = 0xFFFFFFFF.toInt()
            }
        }
        invalidate()
    }

    private fun drawSlantedPath(canvas: Canvas) {
        slantedPath.reset()
        // For width 375 the path goes from (224, h/2) to (239, 0), (375, 0), (375, h) and (239,
        // h), then closes. Its 15-unit tip overlaps the right end of the rectangle.
        slantedPath.moveTo((referenceHeight - 15) / referenceWidth * width, (height / 2).toFloat()) // 起点
        slantedPath.lineTo(referenceHeight / referenceWidth * width, 0f)
        slantedPath.lineTo(width.toFloat(), 0f)
        slantedPath.lineTo(width.toFloat(), height.toFloat())
        slantedPath.lineTo(referenceHeight / referenceWidth * width, height.toFloat())
        slantedPath.close()

        canvas.drawPath(slantedPath, pathPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制矩形背景
        // 239 / 375
        canvas.drawRect(0f, 0f, referenceHeight / referenceWidth * width, height.toFloat(), backgroundPaint)

        // 绘制斜线区域
        drawSlantedPath(canvas)
    }
}
