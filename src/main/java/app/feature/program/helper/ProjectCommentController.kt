/*
 * Holds what the comment dialog needs and creates the dialog only on first use. Calls to
 * showDialog or hideDialog trigger that creation.
 */
package app.feature.program.helper

import android.app.Activity
import app.comment.dialog.AddCommentDialog

/**
 * 评论弹窗的控制类
 */
class ProjectCommentController(
    val activity: Activity,
    val sendBack: (String, Int, Boolean) -> Unit
) {

    /**
     * 初始化弹窗
     */
    val dialog: AddCommentDialog by lazy(CommentDialogInitializer(this))

    /**
     * 显示评论弹窗
     */
    fun showDialog() {
        dialog.show()
    }

    /**
     * This clears the typed input and does not dismiss the dialog.
     */
    fun hideDialog() {
        dialog.clearInput()
    }
}
