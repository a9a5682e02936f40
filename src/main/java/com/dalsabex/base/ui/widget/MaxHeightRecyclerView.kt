/*
 * A RecyclerView whose height spec is capped at maxHeight before the superclass measures it.
 * maxHeight is computed once by MaxHeightSupplier on first access and then cached by lazy.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.MaxHeightSupplier
import kotlin.math.min

class MaxHeightRecyclerView : androidx.recyclerview.widget.RecyclerView {

    private val maxHeightDelegate = lazy(MaxHeightSupplier(this))
    val maxHeight by maxHeightDelegate

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Only the size is clamped and the mode is kept. With AT_MOST 1000 and maxHeight 600, the
        // list is measured with AT_MOST 600.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(min(MeasureSpec.getSize(heightSpec), maxHeight), MeasureSpec.getMode(heightSpec)))
    }

}
