/*
 * Shows service shortcuts in a grid five columns wide; setItems must be called to install the
 * layout manager, decoration and adapter, and later calls only swap the data.
 */
package com.hikvision.home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screen.DensityUtils
import app.home.fastenter.FastEnterAdapter
import app.home.fastenter.FastEnterItemDecoration
import com.dalsabex.base.ui.widget.ServiceWidget

class FastEnterView : RecyclerView {

    internal val spanCount = 5
    internal val itemSpacing = DensityUtils.dpToPx(22)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setItems(data: List<ServiceWidget.ServiceItem>, itemClick: (ServiceWidget.ServiceItem) -> Unit) {
        // A new GridLayoutManager is set on every call, but the decoration and adapter are created
        // only on the first, so decorations don't stack and the click callback from the first call
        // stays in use.
        layoutManager = GridLayoutManager(context, spanCount)
        if (adapter == null) {
            addItemDecoration(FastEnterItemDecoration(this))

            adapter = FastEnterAdapter(itemClick,data)
        } else {
            (adapter as FastEnterAdapter).setItems(data)
        }
    }
}
