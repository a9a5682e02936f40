/*
 * Calls reportComment for the id and hands a successful flag to UnlikeResultHandler. load returns
 * null on Error and Unit for any other result.
 */
package app.program.comment

import app.http.result.Resource as ApiResult

/**
 * 取消点赞内容
 */
class ProgramDetailLoader(private var parent: ProgramDetailViewModel) {

    suspend fun load(id: Int): Unit? {

        val data = parent.repository.reportComment(id)

        return when (data) {
            is ApiResult.Success -> UnlikeResultHandler(parent, id).handleUnlikeResult(data.data)
            is ApiResult.Error -> null
            else -> Unit
        }
    }
}
