package app.program.comment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ResultPostJob(
    private val store: ProgramDetailViewModel,
    private val count: Int
) {
    suspend fun run() {
        val target = store.detailData
        // The fetch runs on IO, then the result is posted to the main thread (the caller's
        // dispatcher is IO too) and likeComment runs, in that order.
        val data = withContext(Dispatchers.IO) {
            store.repository.getProgramDetail(count)
        }
        target.postValue(data)
        store.likeComment(count)
    }
}
