/*
 * Builds the comment dialog from the controller's activity and send callback with empty starting
 * text, for lazy creation.
 */
package app.feature.program.helper

import app.comment.dialog.AddCommentDialog

/**
 * 初始化弹窗
 */
class CommentDialogInitializer(private val controller: ProjectCommentController) : () -> AddCommentDialog {

    override fun invoke() = AddCommentDialog(
        controller.activity,
        "",
        controller.sendBack
    )
}
