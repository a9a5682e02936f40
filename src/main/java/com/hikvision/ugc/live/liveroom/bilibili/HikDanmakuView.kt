/*
 * Danmaku view that never consumes touches: onTouchEvent always returns false, so gestures pass
 * through to the views underneath while comments keep scrolling.
 */
package com.hikvision.ugc.live.liveroom.bilibili

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import master.flame.danmaku.ui.widget.DanmakuView

class HikDanmakuView : DanmakuView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
