/*
 * Each invocation builds a new ProjectCommentController for the detail activity, with a
 * CommentSubmitter that reaches the activity through this provider.
 */
package app.program.comment

import app.feature.program.helper.ProjectCommentController
import com.hikvision.programlib.detail.QuaviNixDetailActivity

class CommentPresenterProvider(val activity: QuaviNixDetailActivity) : () -> ProjectCommentController {
    override fun invoke(): ProjectCommentController =
        ProjectCommentController(activity, CommentSubmitter(this))
}
