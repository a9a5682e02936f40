package com.hikvision.ugc.post

import app.dialog.TextDialog

/**
 * The leave prompt: its cancel button ("确定退出") leaves the editor, its confirm ("取消") stays.
 */
class ExitConfirmCallback(private val activity: PostActivity) : TextDialog.DefaultButtonListener() {
    override fun onCancel() {
        activity.finish()
    }
}
