/*
 * A FrameLayout that holds an editable search field and a read-only label. A right text view acts
 * as either the search button or the cancel button, depending on the label it shows. initView,
 * called from init, inflates the layout and wires up the listeners. The child views are fetched
 * lazily through provider objects. Some fields are internal rather than private, so other classes
 * in the module can reach them. setMirrorModel switches to a non-editable mode in which the label
 * is shown and right taps go to an outside listener.
 */
package com.dalsabex.base.ui.widget.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalsabex.base.ui.R
import app.ui.view.updateVisibility
import app.ui.callbacks.search.ClearIconProvider
import app.ui.callbacks.search.LeftIconProvider
import app.ui.callbacks.search.RightTextProvider
import app.ui.callbacks.search.SearchActionListener
import app.ui.callbacks.search.SearchEditTextProvider
import app.ui.callbacks.search.SearchLabelProvider
import app.ui.callbacks.search.SearchTextWatcher
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Lazy lookups run on first read, which happens in initView after the layout has been
     * inflated.
     */
    private val imageLeft by lazy(LeftIconProvider(this))
    internal val imageClear by lazy(ClearIconProvider(this))
    internal val tvRight by lazy(RightTextProvider(this))
    private val etSearch: EditText by lazy(SearchEditTextProvider(this))
    private val tvSearch: TextView by lazy(SearchLabelProvider(this))
    internal var listener: OnSearchViewListener? = null
    /**
     * These strings are compared against tvRight's text in onClick. Showing any other text makes a
     * right tap call cancel.
     */
    internal val cancelLabel: String = "取消"
    internal val searchLabel: String = "搜索"

    init {
        initView()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v == imageLeft) {
            listener?.leftClick()
        } else if (v == tvRight) {
            // If tvRight shows searchLabel, the tap calls onSearch with the field's text. If it
            // shows cancelLabel, the tap calls cancel.
            if (searchLabel == tvRight.text.toString()) {
                listener?.onSearch(etSearch.text.toString())
            } else {
                listener?.cancel()
            }
        } else if (v == imageClear) {
            // Clearing the field also fires the registered SearchTextWatcher. Then an empty
            // keyword is reported through onSearch.
            etSearch.setText("")
            listener?.onSearch("")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

    /**
     * 镜像搜索框
     * @param l 镜像搜索框点击后的事件
     */
    fun setMirrorModel(l: OnClickListener) {
        // Replaces the listener set in initView, so right taps skip onClick and its
        // search-or-cancel check entirely.
        tvRight.setOnClickListener(l)
        etSearch.updateVisibility(View.GONE)
        tvSearch.updateVisibility(View.VISIBLE)
        tvRight.text = cancelLabel
        imageClear.updateVisibility(View.GONE)
    }

    fun initView() {
        // Must run before the next lines, because those first reads trigger the lazy lookups of
        // the child views.
        View.inflate(context, R.layout.search_view, this)
        imageLeft.setOnClickListener(this)
        tvRight.setOnClickListener(this)
        imageClear.setOnClickListener(this)
        etSearch.addTextChangedListener(SearchTextWatcher(this))
        // 点击软键盘的搜索
        etSearch.setOnEditorActionListener(SearchActionListener(this))
    }

    /**
     * Sets both the field and the label, so the text appears in either mode. Setting the field
     * also fires the text watcher.
     */
    fun setSearchText(content: String?): SearchView {
        etSearch.setText(content)
        tvSearch.text = content
        return this
    }

    fun hideRightText() {
        tvRight.updateVisibility(View.GONE)
    }

    fun hideLeftImage() {
        imageLeft.updateVisibility(View.GONE)
    }

    fun setListener(listener: OnSearchViewListener): SearchView {
        this.listener = listener
        return this
    }

    /**
     * The label shows the hint as its own text, in grey. A later setSearchText replaces it.
     */
    fun setSearchHint(hint: String): SearchView {
        etSearch.hint = hint
        tvSearch.text = hint
        tvSearch.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_999999))
        return this
    }

    interface OnSearchViewListener {
        /**
         * 搜索监听
         */
        fun onSearch(keyword: String)

        /**
         * 左侧点击事件
         */
        fun leftClick()

        /**
         * 右侧
         */
        fun cancel()
    }

}
