/*
 * Sends count, name, retries and flag to repository.submitComment on the IO dispatcher and reports
 * the outcome as a boolean on store.loadingData.
 */
package app.program.comment

import app.http.result.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveJob(
    private val store: ProgramDetailViewModel,
    private val count: Int,
    private val name: String,
    private val retries: Int,
    private val flag: Boolean
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val result = store.repository.submitComment(count, name, retries, flag)
            // Success posts true and Error posts false to store.loadingData; Loading leaves it
            // untouched.
            when (result) {
                is Resource.Success -> store.loadingData.postValue(true)
                is Resource.Error -> store.loadingData.postValue(false)
                is Resource.Loading -> Unit
            }
        }
    }
}
