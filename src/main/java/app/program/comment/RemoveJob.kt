/*
 * Calls repository.reportComment with count on the IO dispatcher; a successful result sets
 * store.pendingRefresh to false.
 */
package app.program.comment

import app.http.result.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveJob(
    private val store: ProgramDetailViewModel,
    private val count: Int
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val result = store.repository.reportComment(count)
            // Only Success changes state, setting to false the flag that LoadJob sets to true;
            // Error goes to an empty-bodied status handler, and Loading does nothing.
            when (result) {
                is Resource.Success -> store.pendingRefresh = false
                is Resource.Error -> DefaultStatusHandler.ignoreStatus(
                    result.code,
                    result.message
                )

                is Resource.Loading -> Unit
            }
        }
    }
}
