/*
 * Fetches the view model's current comment page for userId and targetId and posts it to _comments,
 * so load may run off the main thread.
 */
package app.comment

class ReportLoadCoroutine(
    val viewModel: CommentListViewModel,
    val userId: Long,
    val targetId: Long
) {

    suspend fun load() {
        viewModel._comments.postValue(
            viewModel.repository.fetchComments(
                userId,
                targetId,
                viewModel.page,
                viewModel.pageSize
            )
        )
    }
}
