/*
 * An error page that stays hidden until a message is set and offers pull-to-refresh. The layout is
 * inflated into this FrameLayout and the refresh layout starts out GONE. setErrorMsg makes it
 * visible and fills in the message. Refresh events go to an ErrorViewRefreshListener that is given
 * this view.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ui.callbacks.ErrorViewRefreshListener

import com.dalsabex.base.ui.R

class CommonErrorView: FrameLayout {

    var refreshed: (() -> Unit )? = null

    constructor(context: Context): super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_common_error_page, this, true)
        // Hiding it here means nothing shows until setErrorMsg is called.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
            visibility = View.GONE
        }
        // refreshed is read when the refresh fires, so it can be assigned after construction. The
        // listener stops the spinner before calling it.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(ErrorViewRefreshListener(this))
    }

    /**
     * A null msg clears the text but still makes the page visible. The views are looked up again
     * on each call.
     */
    fun setErrorMsg(msg: String?) {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
            visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_err_msg).apply {
            text = msg
        }
    }
}
