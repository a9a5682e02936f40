/*
 * Wraps the topic comment-reply list endpoint in suspending calls, where safeApiCall and
 * executeResponse turn each response into a Resource. fetchCommentPage always requests 20 items
 * per page.
 */
package app.comment

import com.dalsabex.base.mvvm.core.ApiCallHelper
import com.hikvision.ugc.bean.CommentListBean
import app.ugc.api.UgcApi
import app.http.result.Resource

class CommentRepository : ApiCallHelper() {
    suspend fun fetchComments(
        topicId: Long,
        commentType: Long,
        page: Int,
        pageSize: Int
    ): Resource<CommentListBean> = safeApiCall {
        val r = UgcApi.getService().getTopicCommentReplyList(topicId, commentType, page, pageSize)
        executeResponse(r)
    }

    suspend fun fetchCommentPage(
        commentId: Long, topicId: Long, page: Int
    ): Resource<Any?> = safeApiCall {
        val r2 = UgcApi.getService().getTopicCommentReplyList(topicId, commentId, page, 20)
        executeResponse(r2)
    }

}
