/*
 * Loads one page of posts for a topic into the view model's detailPosts.
 */
package app.post.viewmodel

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.PostPageLoadingTask(viewModel: PostViewModel,
                                               page: Int,
                                               topicId: String
){
    // The request uses page+1, so a caller passing 2 fetches page 3.
    viewModel.detailPosts.value = viewModel.repository.loadPostPage(page+1, topicId)
}
