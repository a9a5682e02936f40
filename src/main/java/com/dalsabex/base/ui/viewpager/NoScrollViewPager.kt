/*
 * A ViewPager whose swipe paging stays off until setScroll(true) is called.
 */
package com.dalsabex.base.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager: ViewPager {

    /**
     * It starts as false, so a new pager ignores swipes.
     */
    private var scrollEnabled = false

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context): super(context)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While disabled, returning false leaves touches with the page's children instead of
        // letting the pager take them.
        return if (scrollEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // While disabled, returning true consumes the event, so it does not reach the parent.
        return if(scrollEnabled) super.onTouchEvent(ev) else true
    }

    fun setScroll(scroll: Boolean) {
        scrollEnabled = scroll
    }

}
