/*
 * Submits a comment by passing content, uid and flag with the activity's contentId to
 * vm.addComment, then tracks APPProjectAddComment.
 */
package app.program.comment

class CommentSubmitter(private val provider: CommentPresenterProvider) : (String, Int, Boolean) -> Unit {
    override fun invoke(content: String, uid: Int, flag: Boolean) {
        provider.activity.vm.addComment(provider.activity.contentId, content, uid, flag)
        provider.activity.trackEvent("APPProjectAddComment")
    }
}
