/*
 * Wraps the program service's comment and program-detail calls as suspend functions for view
 * models. Each method gets the service from ProgramApiProvider.getService() at call time, makes
 * one request, and passes the response to executeResponse inside safeApiCall from ApiCallHelper.
 * The repository keeps no state between calls. submitComment builds its own JSON body with
 * GsonUtil, while the RequestBody methods send whatever body the caller has already built.
 */
package app.program.comment

import app.account.AccountManager
import program.api.ProgramApiProvider
import com.dalsabex.base.mvvm.core.ApiCallHelper
import app.util.GsonUtil
import com.hikvision.programlib.bean.params.SubmitCommentParams
import okhttp3.RequestBody

/**
 * Every call is wrapped in safeApiCall and its response passed through handleResponse, so callers get
 * the result of safeApiCall rather than the raw service response.
 */
class CommentRepository :ApiCallHelper(){
    /*提交评论*/
    suspend fun submitComment(programId: Int, description: String, source: Int, isAnonymous: Boolean)= safeApiCall{
        // When isAnonymous is true, both nickname slots are null. Otherwise both slots get the
        // signed-in user's nickName, which is also null when AccountManager returns no user info;
        // getUserInfo is looked up once for each slot.
        val paramsObj = SubmitCommentParams(
            programId,
            source,
            description,
            if (isAnonymous) null else AccountManager.getUserInfo()?.nickName,
            if (isAnonymous) null else AccountManager.getUserInfo()?.nickName
        )
        // GsonUtil turns paramsObj into a JSON request body before saveComment sends it, so any
        // field added to SubmitCommentParams is sent as well.
        executeResponse(ProgramApiProvider.getService().saveComment(GsonUtil.toRequestBody(paramsObj)))
    }
    /*隐藏评论*/
    suspend fun hideComment(programId: Int)= safeApiCall{
        executeResponse(
            ProgramApiProvider.getService().likeComment(
                programId
            )
        )
    }
    /*评论点赞*/
    suspend fun likeComment(commentId: Int)= safeApiCall{
        executeResponse(
            ProgramApiProvider.getService().likeContent(
                commentId
            )
        )
    }
    /*举报评论*/
    suspend fun reportComment(commentId: Int)= safeApiCall{
        executeResponse(
            ProgramApiProvider.getService().unlikeContent(
                commentId
            )
        )
    }

    /*查询评论列表*/
    suspend fun getComments(serviceJsonStr: RequestBody)= safeApiCall{
        // The body is sent unchanged; this method adds no fields, paging or filters of its own.
        executeResponse(
            ProgramApiProvider.getService().queryComments(serviceJsonStr)
        )
    }
    /*添加评论*/
    suspend fun addComment(serviceJsonStr: RequestBody)= safeApiCall{
        executeResponse(
            ProgramApiProvider.getService().favouriteContent(serviceJsonStr)
        )
    }
    /*删除评论*/
    suspend fun deleteComment(serviceJsonStr: RequestBody)= safeApiCall{
        executeResponse(
            ProgramApiProvider.getService().unfavouriteContent(serviceJsonStr)
        )
    }
    /*根据节目id获取节目详情*/
    suspend fun getProgramDetail(serviceId: Int)= safeApiCall {
        // serviceId is sent to getProgramDetail as the program's id.
        executeResponse(
            ProgramApiProvider.getService().getProgramDetail(
                serviceId
            )
        )
    }
    suspend fun updateCommentStatus(commentId: Int)= safeApiCall{
        executeResponse(
            ProgramApiProvider.getService().likeComment(
                commentId
            )
        )
    }
    /**
     * CommentStatusLoaderCoroutine calls this through the view model it reaches from
     * CommentStatusObserverCoroutine, so it runs on Dispatchers.Default.
     */
    suspend fun getCommentStatus(commentId: Int)= safeApiCall{
        executeResponse(
            ProgramApiProvider.getService().likeContent(
                commentId
            )
        )
    }
}
