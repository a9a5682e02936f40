/*
 * Switches to the main dispatcher and runs CommentPageLoader, which calls addComment for type 0
 * and deleteComment otherwise.
 */
package app.program.comment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentPageLauncher(private val repository: ProgramDetailViewModel, private val type: Int, private val contentId: Int) {

    suspend fun launch() {
        withContext(Dispatchers.Main) {

            CommentPageLoader(repository).load(type, contentId)
        }
    }
}
