package com.hikvision.ugc.check

import app.ui.callbacks.toast.ToastUtils

/**
 * The text of a post may run to 2000 characters; a longer one is refused with a message.
 */
object ContentChecker {
    fun isValid(text: String): Boolean {
        if (text.length > 2000) {
            ToastUtils.show("内容不能超过2000字")
            return false
        }
        return true
    }
}
