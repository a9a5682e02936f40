/*
 * A ScrollView that passes every scroll-offset change to an optional listener.
 */
package com.dalsabex.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ScrollChangeView : ScrollView {
    var scrollChangeListener: ((l: Int, t: Int, oldl: Int, oldt: Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Called after the ScrollView's own handling, with the new horizontal and vertical offsets
        // followed by the old ones.
        scrollChangeListener?.invoke(l, t, oldl, oldt)
    }
}
