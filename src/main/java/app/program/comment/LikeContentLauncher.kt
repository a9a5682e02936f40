/*
 * Runs LikeContentCoroutine on the main dispatcher, so the handler's direct LiveData value
 * assignment happens on the main thread.
 */
package app.program.comment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LikeContentLauncher(
    private val repository: ProgramDetailViewModel,
    private val id: Int
) {

    suspend fun launch() {

        withContext(Dispatchers.Main) {
            LikeContentCoroutine(repository, id).run()
        }
    }
}
