/*
 * Calls repository.hideComment with count on the IO dispatcher; a successful result sets
 * store.pendingRefresh to true.
 */
package app.program.comment

import app.http.result.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadJob(
    private val store: ProgramDetailViewModel,
    private val count: Int
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val result = store.repository.hideComment(count)
            // Only Success changes state; Error is handed to a handler whose body is empty, and
            // Loading does nothing.
            when (result) {
                is Resource.Success -> store.pendingRefresh = true
                is Resource.Error -> DefaultErrorHandler.ignoreError(
                    result.code,
                    result.message
                )

                is Resource.Loading -> Unit
            }
        }
    }
}
