package app.program.comment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ResultPostJob(
    private val store: ProgramDetailViewModel,
    private val count: Int
) {
    suspend fun run() {
        val target = store.detailData
        // The fetch runs on IO, then setValue and likeComment run back on the caller's dispatcher,
        // in that order.
        val data = withContext(Dispatchers.IO) {
            store.repository.getProgramDetail(count)
        }
        target.setValue(data)
        store.likeComment(count)
    }
}
