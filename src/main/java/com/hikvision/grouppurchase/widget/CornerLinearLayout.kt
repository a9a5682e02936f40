/*
 * Clips the layout's whole drawing, background and children, to a capsule whose round ends have
 * radius height/2: draw builds the path, clips the canvas to it, draws normally, then restores.
 */
package com.hikvision.grouppurchase.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.LinearLayout

class CornerLinearLayout : LinearLayout {
    private val paint = Paint()
    private val path = Path()
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun draw(canvas: Canvas) {
        canvas.save()

        // 以高度的一半为圆角半径裁剪成胶囊形
        path.reset()
        // height / 2 is integer division, so height 41 gives radius 20; for width 200 and height
        // 40 the straight edges run from x=20 to x=180.
        path.moveTo((height / 2).toFloat(), (height / 2).toFloat())
        path.lineTo(width.toFloat() - height / 2, 0F)
        path.arcTo(width.toFloat() - height, 0F, width.toFloat(), height.toFloat(), -90F, 180F, true)
        path.lineTo((height / 2).toFloat(), height.toFloat())
        path.arcTo(0F, 0F, height.toFloat(), height.toFloat(), 90F, 180F, true)
        path.lineTo(width.toFloat() - height / 2, 0F)
        path.close()
        canvas.clipPath(path)

        super.draw(canvas)
        // Restoring undoes the clip, so drawing that happens after this view on the same canvas is
        // not clipped to the capsule.
        canvas.restore()
    }
}
