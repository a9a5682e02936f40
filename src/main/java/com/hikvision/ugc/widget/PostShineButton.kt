/*
 * Star button that never consumes touch events, so touches pass to its parent instead.
 */
package com.hikvision.ugc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.dalsabex.base.ui.widget.shinebutton.ShineButton

class PostShineButton(context: Context,attrs:AttributeSet) : ShineButton(context,attrs) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
