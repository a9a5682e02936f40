/*
 * A text button holding a label and a sortType id, both set by setSort, which also clears the sort
 * state.
 */
package com.hikvision.b2b.product.option

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 排序按钮: each tap switches between descending and ascending (descending first), resetSort
 * clears it without calling the listener.
 */
class ProductSearchSortView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnSortCheckListener {
        fun onDescending()
        fun onAscending()
    }

    private var listener: OnSortCheckListener? = null

    /**
     * Only setSort changes it; the view itself never reads it.
     */
    var sortType: Int = 0
        private set

    // 0 unsorted, 1 descending, 2 ascending
    private var status = 0

    fun setSort(name: String, type: Int) {
        text = name
        sortType = type
        resetSort()
    }

    fun setCheckStatusListener(listener: OnSortCheckListener?) {
        this.listener = listener
    }

    /**
     * From 0 or 2 it moves to 1 and calls onDescending, from 1 it moves to 2 and calls
     * onAscending, so taps give descending, ascending, descending.
     */
    fun toggleSort() {
        if (status == 1) {
            status = 2
            isSelected = true
            listener?.onAscending()
        } else {
            status = 1
            isSelected = true
            listener?.onDescending()
        }
    }

    /**
     * Leaves sortType as it is and notifies no one.
     */
    fun resetSort() {
        status = 0
        isSelected = false
    }
}
