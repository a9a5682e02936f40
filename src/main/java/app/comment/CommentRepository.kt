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
    ): Resource<CommentListBean> = callApi {
        val r = UgcApi.instance.service.getTopicCommentReplyList(topicId, commentType, page, pageSize)
        handleResponse(r)
    }

    suspend fun fetchCommentPage(
        commentId: Long, topicId: Long, page: Int
    ): Resource<Any?> = callApi {
        // Returns Resource<Any?> because no body type is read from this call.
        val r2 = UgcApi.instance.service.getTopicCommentReplyPage(commentId, topicId, page)
        handleResponse(r2)
    }

}
