/*
 * Fetches one page of the user list into recommendLive.
 */
package app.post.viewmodel

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.UserListLoadingTask(viewModel: PostViewModel, page: Int
){
    // The request uses page+1, so page 0 loads page 1.
    viewModel.recommendLive.value = viewModel.repository.loadUserList(page+1)
}
