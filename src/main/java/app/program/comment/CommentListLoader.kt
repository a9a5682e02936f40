/*
 * Packs paging and sort arguments into a JSON body, fetches comments through the view model's
 * repository, and posts the result to commentsData.
 */
package app.program.comment

import app.util.GsonUtil

/**
 * 获取解决方案评论列表
 */
class CommentListLoader(private val request: ProgramDetailViewModel) {

    suspend fun load(contentId: Int, page: Int, size: Int, sort: String, order: String) {

        val commentList = request.commentsData
        val params = mapOf("contentId" to contentId, "page" to page, "size" to size , "sort" to sort, "order" to order)
        val body = GsonUtil.toRequestBody(params)
        commentList.postValue(request.repository.getComments(body))
    }
}
