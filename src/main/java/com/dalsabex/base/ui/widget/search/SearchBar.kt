/*
 * A FrameLayout that inflates the search bar layout, sets up its left icon, right icon or text,
 * hint and bottom divider from XML attributes, and passes taps on its children to one
 * OnSearchBarClickListener. The listener is optional: until setListener is called, taps are only
 * tracked. Setters return this so calls can be chained. The badge view is built only when it is
 * first used.
 */
package com.dalsabex.base.ui.widget.search

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.dalsabex.base.ui.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlinx.android.synthetic.main.search_bar.view.*

import app.ui.callbacks.search.BadgeViewFactory
import q.rorbin.badgeview.QBadgeView

class SearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var listener: OnSearchBarClickListener? = null
    /**
     * Built lazily by BadgeViewFactory on first access, for example the first setBadgeNumber call.
     */
    val badgeView: QBadgeView by lazy(BadgeViewFactory(this))

    init {
        applyAttributes(context, attrs)
    }

    /**
     * The attributes are read and the TypedArray recycled before inflating. The listener and
     * drawable calls must come after View.inflate, because the synthetic child views only exist
     * once the layout is attached.
     */
    private fun applyAttributes(context: Context, set: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(set, R.styleable.SearchBar)
        val leftIcon = typedArray.getDrawable(R.styleable.SearchBar_left_icon)
        val rightIcon = typedArray.getDrawable(R.styleable.SearchBar_right_icon)
        val rightText = typedArray.getString(R.styleable.SearchBar_right_text)
        val searchHintText = typedArray.getString(R.styleable.SearchBar_search_hint_text)
        val hideBottomLine = typedArray.getBoolean(R.styleable.SearchBar_hide_bottom_line, false)
        typedArray.recycle()
        View.inflate(context, R.layout.search_bar, this)
        imgLeft.setOnClickListener(this)
        imgRight.setOnClickListener(this)
        tvSearch.setOnClickListener(this)
        imgClear.setOnClickListener(this)
        tvRight.setOnClickListener(this)
        imgLeft.setImageDrawable(leftIcon)
        // Right text wins over the right icon. If both right_text and right_icon are set, only
        // tvRight gets its text, and imgRight receives no drawable.
        if (TextUtils.isEmpty(rightText)) {
            imgRight.setImageDrawable(rightIcon)
        } else {
            tvRight.setText(rightText)
        }
        tvSearch.hint = searchHintText
        bottomDividerLine.visibility = if (hideBottomLine) View.GONE else View.VISIBLE
    }

    /**
     * 设置气泡
     */
    fun setBadgeNumber(num: Int): SearchBar {
        badgeView.setBadgeNumber(num)
        return this
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Compares the clicked view against each child. imgRight and tvRight both lead to
        // rightClick.
        if (v == imgLeft) {
            listener?.leftClick()
        } else if (v == imgRight || v == tvRight) {
            listener?.rightClick()
        } else if (v == tvSearch) {
            // Passes the label's current text, which is an empty string when nothing has been set.
            listener?.searchClick(tvSearch.text.toString())
        } else if (v == imgClear) {
            // A clear tap reports null rather than an empty string and hides the clear icon. The
            // text in tvSearch is not changed here.
            listener?.searchClick(null)
            imgClear.visibility = View.INVISIBLE
        }
        // Tracking runs on every click, even when no listener is set or the view matched no
        // branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Null and "" both hide the clear icon. INVISIBLE keeps its space, so the layout does not
     * shift.
     */
    fun setSearchText(content: String?): SearchBar {
        if (TextUtils.isEmpty(content)) {
            imgClear.visibility = View.INVISIBLE
        } else {
            imgClear.visibility = View.VISIBLE
        }
        tvSearch.text = content
        return this
    }

    fun setListener(listener: OnSearchBarClickListener): SearchBar {
        this.listener = listener
        return this
    }

    fun hideLeftIcon(): SearchBar {
        imgLeft.visibility = View.GONE
        return this
    }

    fun setSearchHint(searchHint: String): SearchBar {
        tvSearch.hint = searchHint
        return this
    }

    interface OnSearchBarClickListener {
        /**
         * 左侧图标点击事件
         */
        fun leftClick()

        /**
         * 右侧点击图标或者点击文本
         */
        fun rightClick()

        /**
         * 点击搜索
         */
        fun searchClick(content: String?)
    }

}
