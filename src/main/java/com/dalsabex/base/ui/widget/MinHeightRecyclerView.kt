/*
 * A RecyclerView that is never measured shorter than minHeight. minHeight is computed once by
 * MinHeightSupplier on first access and then cached by lazy. The height spec is raised before the
 * superclass measures, and the measured result is raised again afterwards.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.MinHeightSupplier
import kotlin.math.max

class MinHeightRecyclerView : RecyclerView {

    private val minHeightDelegate = lazy(MinHeightSupplier(this))
    val minHeight by minHeightDelegate

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * With AT_MOST 300 and minHeight 400, the list is offered AT_MOST 400. If its rows fill only
     * 250 px, the check below sets the height to 400.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(
            widthSpec,
            MeasureSpec.makeMeasureSpec(
                max(MeasureSpec.getSize(heightSpec), minHeight),
                MeasureSpec.getMode(heightSpec)
            )
        )
        // A wrapping list with few rows measures shorter than the minimum; it is raised to it.
        if (measuredHeight < minHeight) setMeasuredDimension(measuredWidth, minHeight)
    }

}
