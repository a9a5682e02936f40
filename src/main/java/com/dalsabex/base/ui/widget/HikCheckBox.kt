/*
 * A CheckBox that can change its checked state without notifying its listener. The override of
 * setOnCheckedChangeListener keeps a copy of the listener. setCheckNoEvent removes that copy
 * before calling setChecked and puts it back afterwards. The constructors use the same path to
 * apply the initial state from XML.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton
import com.dalsabex.base.ui.R

class HikCheckBox : CheckBox {

    constructor(context: Context) : super(context) {
        applyStyledAttributes()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyledAttributes(attrs = attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyStyledAttributes(attrs = attrs, defStyleAttr = defStyleAttr)
    }

    /**
     * Reads isCheckedNoEvent, which is false when the attribute is absent or attrs is null. It is
     * ORed with the state the superclass already applied, so either source can make the box start
     * checked without a callback.
     */
    private fun applyStyledAttributes(attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HikCheckBox, defStyleAttr, 0)
        val isCheckedNoEvent = array.getBoolean(R.styleable.HikCheckBox_isCheckedNoEvent, false)
        array.recycle()
        setCheckNoEvent(isCheckedNoEvent || isChecked)
    }

    /**
     *  设置选中状态不触发监听器回调
     * */
    fun setCheckNoEvent(isChecked: Boolean) {
        if (checkedChangeListener == null) {
            super.setChecked(isChecked)
        } else {
            super.setOnCheckedChangeListener(null)
            super.setChecked(isChecked)
            super.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    /**
     * Mirrors the last value passed to setOnCheckedChangeListener, so setCheckNoEvent can restore
     * it after detaching.
     */
    var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
        this.checkedChangeListener = listener
    }

}
