/*
 * Suspending function object that switches to Dispatchers.Default and runs a
 * CommentStatusLoaderCoroutine for its comment, then drops the loaded Resource, so callers get
 * Unit.
 */
package app.program.comment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentStatusObserverCoroutine(val holder: ProgramDetailViewModel, val commentId:Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default){
            // The loader reads holder and commentId back from this object.
            CommentStatusLoaderCoroutine(this@CommentStatusObserverCoroutine).invoke(this)
        }
    }
}
