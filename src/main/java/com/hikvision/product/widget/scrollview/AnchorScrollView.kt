/*
 * A NestedScrollView that passes each scroll-position change to an optional callback, so outside
 * code can react to the new and previous offsets.
 */
package com.hikvision.product.widget.scrollview

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class AnchorScrollView : NestedScrollView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    var scollJob: ((l:Int, t:Int, ol:Int, ot:Int)->Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after the superclass has handled the change, and does nothing while scollJob is
        // null.
        scollJob?.invoke(l, t, oldl, oldt)
    }
}
