package app.program.comment

import app.util.GsonUtil

/**
 * 按类型收藏或取消收藏内容
 */
class CommentPageLoader(private val parent: ProgramDetailViewModel) {

    /**
     * Type 0 adds a favourite (the detail's favouriteStatus for collected); every other value removes it.
     */
    suspend fun load(type: Int, contentId: Int) = if (type == 0) {
        // The body carries only the content id under the key contentId.
        parent.repository.addComment(GsonUtil.toRequestBody(mapOf("contentId" to contentId)))
    } else {
        parent.repository.deleteComment(GsonUtil.toRequestBody(mapOf("contentId" to contentId)))
    }
}
