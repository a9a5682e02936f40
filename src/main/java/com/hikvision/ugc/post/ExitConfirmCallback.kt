package com.hikvision.ugc.post

import android.app.Activity
import app.dialog.TextDialog

/**
 * The leave prompt of the post and answer editors: its cancel button ("确定退出") leaves the editor, its confirm ("取消") stays.
 */
class ExitConfirmCallback(private val activity: Activity) : TextDialog.DefaultButtonListener() {
    override fun onCancel() {
        activity.finish()
    }
}
