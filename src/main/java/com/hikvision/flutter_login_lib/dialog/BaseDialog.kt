/*
 * Holds a Handler that dismisses a Dialog when it gets a message with what 0. The dialog is held
 * weakly, so a pending message does not keep it alive.
 */
package com.hikvision.flutter_login_lib.dialog

import android.app.Dialog
import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference

open class BaseDialog {

    /** 自动关闭的handler  */
    class TimerHandler(dialog: Dialog) : Handler() {
        /** 弱引用对象，防止dialog关闭了，但是handler还持有引用  */
        var mWeakReference: WeakReference<Dialog?>? = null

        init {
            this.mWeakReference = WeakReference(dialog)
        }

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            val dialog: Dialog? = mWeakReference?.get()

            // A message with any other what, or one that arrives after the dialog was collected,
            // does nothing.
            if (dialog != null && msg != null && msg.what == 0) {
                dialog.dismiss()
            }
        }
    }
}
