/*
 * Draws an animated three-bar indicator while running and behaves as a plain ImageView otherwise.
 * startAnimation switches to the running state and invalidates; each onDraw in that state computes
 * every bar's top from a shared phase, draws the bar, advances the phase and schedules the next
 * redraw, so the loop sustains itself. Setting an image resource returns to idle, which stops the
 * loop at the next draw.
 */
package com.hikvision.ugc.live.list.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import app.ui.layout2.dp2px
import kotlin.math.abs

class LiveProgressView : ImageView {

    // 未开始或者结束的状态
    private val idleState = 0

    // 直播中的状态
    private val runningState = 1

    // 第一个竖线的长度比例
    private var bar1Progress = 0f

    // 动画进度，每帧增加0.1，按2取模循环
    private var phase = 0f

    // 第二个竖线的长度比例
    private var bar2Progress = 1f

    // 第三个竖线的长度比例
    private var bar3Progress = 0.5f

    /**
     * Only runningState enables the bar drawing; every other value draws the image.
     */
    private var state = idleState

    /**
     * Maximum distance a bar's top moves down; with the 10dp bottom, bars range from 10dp tall
     * (progress 0) to 2dp tall (progress 1).
     */
    private val dotStep = dp2px(8)
    private val barWidth = dp2px(2)
    private val barPadding = dp2px(2)
    private val barRadius = dp2px(1)

    private val bar1Rect = RectF()
    private val bar3Rect = RectF()
    private val bar2Rect = RectF()

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(
        context,
        attributeSet,
        defaultStyle
    )

    /**
     * Only starts the loop; calling it while already running just adds one extra invalidate.
     */
    fun startAnimation() {
        state = runningState
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (state == runningState) {
            // 绘制第一根竖线
            bar1Rect.apply {
                left = barPadding.toFloat()
                // Triangle wave offset from bar 2: at phase 0 bar 1 is 1 (2dp bar) while bar 2 is
                // 0 (10dp bar); at phase 1.5 both are 0.5.
                bar1Progress = abs(1 - (phase % 2.0f))
                top = barPadding + (dotStep * bar1Progress)
                right = left + barWidth
                bottom = barPadding + dp2px(10).toFloat()
            }
            canvas?.drawRoundRect(bar1Rect, barRadius.toFloat(), barRadius.toFloat(), paint)
            // 绘制第二根竖线
            bar2Rect.apply {
                left = barPadding * 2f + barWidth
                bar2Progress = phase % 2.0f
                if (bar2Progress > 1) {
                    bar2Progress = 2 - bar2Progress
                }
                top = barPadding + (dotStep * bar2Progress)
                right = left + barWidth
                bottom = barPadding + dp2px(10).toFloat()
            }
            canvas?.drawRoundRect(bar2Rect, barRadius.toFloat(), barRadius.toFloat(), paint)
            // 绘制第三根竖线
            bar3Rect.apply {
                left = barPadding * 3f + barWidth * 2
                // Before folding, the value lies in (-1.5, 0.5]; abs and then folding values above
                // 1 bring it into [0, 1]. At phase 1.5: 1 - 1.5 - 0.5 = -1, and abs gives 1.
                bar3Progress = 1 - (phase % 2.0f) - 0.5f
                if (bar3Progress < 0) {
                    bar3Progress = abs(bar3Progress)
                }

                if (bar3Progress > 1) {
                    bar3Progress = 2 - bar3Progress
                }
                top = barPadding + (dotStep * bar3Progress)
                right = left + barWidth
                bottom = barPadding + dp2px(10).toFloat()
            }
            canvas?.drawRoundRect(bar3Rect, barRadius.toFloat(), barRadius.toFloat(), paint)
            // Phase grows without bound; the modulo by 2 keeps each bar periodic, one cycle every
            // 20 frames. Reposting after 40 ms keeps the loop alive only while the running branch
            // is taken.
            phase += 0.1f
            postInvalidateDelayed(40)
        } else {
            // While running, super.onDraw is skipped, so the image is not drawn under the bars.
            super.onDraw(canvas)
        }
    }

    override fun setImageResource(resId: Int) {
        // Returning to idle makes the next onDraw take the super path, which does not repost, so
        // the animation loop ends.
        state = idleState
        super.setImageResource(resId)
    }
}
