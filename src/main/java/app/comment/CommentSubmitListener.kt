/*
 * Callback contract for reporting a submitted comment on a target.
 */
package app.comment

interface CommentSubmitListener {
    fun onCommentSubmitted(targetId: Long, isParent: Boolean)
}
