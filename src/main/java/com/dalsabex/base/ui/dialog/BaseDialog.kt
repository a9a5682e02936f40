/*
 * Dialog base that can close itself after a delay. show reads a duration from the lazily built
 * DialogBuilder and posts a delayed message to a handler, which dismisses the dialog when the
 * message arrives. The handler holds the dialog only weakly, so a pending message does not keep
 * the dialog reachable.
 */
package com.dalsabex.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Message
import androidx.annotation.StyleRes
import com.dalsabex.base.ui.R
import app.dialog.DialogBuilder
import java.lang.ref.WeakReference

open class BaseDialog<T : Dialog>(context: Context, @StyleRes themeResId: Int = R.style.base_dialog) :
    Dialog(context, themeResId) {

    /**
     * 获取Dialog Builder
     */
    fun getDialogBuilder(): DialogBuilder<T> {
        return builder
    }

    private val timerHandler by lazy { TimerHandler(this) }
    /**
     * The builder receives this dialog cast to T, so T must be the subclass's own type.
     */
    @Suppress("UNCHECKED_CAST")
    private val builder: DialogBuilder<T> by lazy { DialogBuilder<T>(context, this as T) }

    override fun show() {
        super.show()
        // 设置了大于 0 的时长时， 开始倒计时
        if (builder.gravity > 0)
            // builder.gravity is used as a delay in milliseconds. For example, 3000 dismisses the
            // dialog three seconds after show. Message 0 is the only one the handler acts on.
            timerHandler.sendEmptyMessageDelayed(0, builder.gravity.toLong())
    }

    /**
     * 定时
     */
    class TimerHandler constructor(dialog: Dialog) : Handler() {

        /**
         * 防止内存泄漏
         */
        var mWeakReference: WeakReference<Dialog>? = null

        init {
            mWeakReference = WeakReference(dialog)
        }

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            val dialog = mWeakReference?.get()
            if (dialog != null && msg != null && msg.what == 0) {
                dialog.dismiss()
            }
        }

    }
}
