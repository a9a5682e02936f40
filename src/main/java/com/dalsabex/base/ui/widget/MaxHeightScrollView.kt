/*
 * A ScrollView whose height spec is clamped to maxHeight on every measure. maxHeight comes from
 * the max_height attribute, or else from a default scaled to the screen height. Because maxHeight
 * is a public var, it can be changed after construction.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.dalsabex.base.ui.R

class MaxHeightScrollView : ScrollView {

    /**
     *  view可使用的最大高度
     * */
    var maxHeight = 0

    /**
     *  默认最大高度
     * */
    private var defaultMaxHeight = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Multiplies before the integer division, so a 1334 px tall display gives 1334 * 286 / 667
        // = 572 px.
        defaultMaxHeight = this.context.resources.displayMetrics.heightPixels * 286 / 667
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        // getDimension converts the attribute's unit to pixels; the screen-based default is used
        // only when max_height is not set.
        maxHeight = array.getDimension(R.styleable.MaxHeightScrollView_max_height, defaultMaxHeight.toFloat())
            .toInt()
        array.recycle()
    }

    /**
     * The incoming mode is kept, so EXACTLY 900 with maxHeight 572 becomes EXACTLY 572.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        /**构建最大有效Measure值*/
        val maxHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight), MeasureSpec.getMode(heightMeasureSpec))

        /**设置测量值*/
        super.onMeasure(widthMeasureSpec, maxHeightMeasureSpec)
    }
}
