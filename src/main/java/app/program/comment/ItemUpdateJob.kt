/*
 * Runs a CommentListLoader for the store on the IO dispatcher, passing the five stored values to
 * load in constructor order.
 */
package app.program.comment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ItemUpdateJob(
    val store: ProgramDetailViewModel,
    val count: Int,
    val size: Int,
    val mode: Int,
    val key: String,
    val tag: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            CommentListLoader(store).load(count, size, mode, key, tag)
        }
    }
}
