/*
 * Suspending function object that asks its observer's view model repository for one comment's
 * status and returns that Resource unchanged.
 */
package app.program.comment

import app.http.result.Resource
import kotlinx.coroutines.CoroutineScope

class CommentStatusLoaderCoroutine (private val holder:  CommentStatusObserverCoroutine) :
    suspend (CoroutineScope) -> Resource<Any> {
    override suspend fun invoke(scope: CoroutineScope):Resource<Any> {
        return holder.holder.repository.getCommentStatus(holder.commentId)
    }
}
