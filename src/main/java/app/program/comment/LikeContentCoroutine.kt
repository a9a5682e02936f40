/*
 * Calls likeComment for the id and passes a successful flag to LikeResultHandler. run returns null
 * on Error and Unit otherwise.
 */
package app.program.comment

import app.http.result.Resource as ApiResult

/**
 * 点赞内容，成功时处理返回的结果
 */
class LikeContentCoroutine(val parent: ProgramDetailViewModel, val id: Int) {

    /**
     * Gives LikeResultHandler access to the view model's favoriteData.
     */
    val repositoryOwner: ProgramDetailViewModel
        get() = parent

    suspend fun run(): Unit? {

        val data = parent.repository.likeComment(id)
        return when (data) {
            is ApiResult.Success -> LikeResultHandler(this).handleLikeResult(data.data)
            is ApiResult.Error -> null
            else -> Unit
        }
    }
}
