/*
 * Shows one notice at a time and, when there are two or more, advances every 3 seconds with a 300
 * ms slide-up animation. The cycle is a message loop. showNext sets the text and posts a delayed
 * switch message. The handler callback then increments currentIndex and calls showNext again,
 * which wraps the index to 0. setNotices, startSwitching and onAttachedToWindow first remove
 * pending switch messages so cycles do not stack, and detaching stops the loop.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.dalsabex.base.ui.R
import app.ui.callbacks.NoticeViewFactory
import app.ui.view.updateVisibility as changeVisibility
import app.ui.view.updateVisibility
import kotlinx.android.synthetic.main.widget_switch_notice.view.*

class SwitchNoticeWidget @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var notices: List<String> = ArrayList()
    private val switchMessage = 0x01

    private val switchIntervalMs = 3000L
    private val animDurationMs = 300L
    private var currentIndex = 0
    private var switchListener: ((Int) -> Unit)? = null

    // 收到切换消息时显示下一条
    private val mHandler by lazy {
        // Created on first use and bound to that thread's Looper. The callback returns true for
        // every message. Example: with 3 notices at index 2, a switch message makes the index 3,
        // and showNext wraps it back to 0.
        Handler(Handler.Callback { msg ->
            if (msg.what == switchMessage) {
                currentIndex++
                showNext()
            }
            true
        })
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_switch_notice, this, true)
        //设置动态TextView对象，这里是对其中的每一个TextView进行设置
        tvSwitcher.setFactory(NoticeViewFactory(this, context))
        // 向上滚动的动画，一个出去，一个进来
        val mShowActionOut = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f
        )
        // The outgoing text moves up by its own height (0 to -1 of self), and the incoming text
        // rises from one height below to 0. fillAfter holds each at its end position.
        mShowActionOut.duration = animDurationMs
        mShowActionOut.fillAfter = true
        val mShowActionIn = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        mShowActionIn.duration = animDurationMs
        mShowActionIn.fillAfter = true
        tvSwitcher.inAnimation = mShowActionIn
        tvSwitcher.outAnimation = mShowActionOut
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first stops a reattach from adding a second switch message beside one still
        // pending.
        mHandler.removeMessages(switchMessage)
        showNext()
    }

    override fun onClick(v: View?) {
        // Reports the index of the notice shown at that moment.
        switchListener?.invoke(currentIndex)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopSwitching()
    }

    fun stopSwitching() {
        mHandler.removeMessages(switchMessage)
    }

    fun startSwitching() {
        // The message is sent at once, so the handler first increments the index and the display
        // jumps to the next notice immediately.
        mHandler.removeMessages(switchMessage)
        mHandler.sendEmptyMessage(switchMessage)
    }

    fun hideRightArrow() {
        ivRightArrow.updateVisibility(View.GONE)
    }

    fun setNotices(
        @DrawableRes icon: Int, items: List<String>?, defaultText: String? = null,
        listener: ((position: Int) -> Unit)? = null
    ) {
        this.switchListener = listener
        ivIcon.setImageResource(icon)
        mHandler.removeMessages(switchMessage)
        // With no items, the default text is shown and nothing is scheduled. Otherwise the list
        // restarts at index 0.
        if (items == null || items.isEmpty()) {
            this.notices = ArrayList()
            tvSwitcher.setText(defaultText)
        } else {
            this.notices = items
            currentIndex = 0
            showNext()
        }
    }

    private fun showNext() {
        // A single notice is shown without scheduling, so it stays put; an empty list changes
        // nothing.
        if (this.notices.size > 0) {
            if (currentIndex >= notices.size) currentIndex = 0
            tvSwitcher.setText(notices[currentIndex])
            if (notices.size > 1) {
                mHandler.sendEmptyMessageDelayed(
                    switchMessage,
                    switchIntervalMs
                )
            }
        }
    }

    companion object {
        /** The switch message and index, for app.ui.callbacks.NoticeHandlerFactory. */
        fun getMessageWhat(widget: SwitchNoticeWidget) = widget.switchMessage
        fun getIndex(widget: SwitchNoticeWidget) = widget.currentIndex
        /**
         * An index at or past the list size is wrapped to 0 by the next showNext.
         */
        fun setIndex(widget: SwitchNoticeWidget, index: Int) { widget.currentIndex = index }
        fun showNext(widget: SwitchNoticeWidget) = widget.showNext()
    }
}
