/*
 * Follows a user through the view model's repository and publishes the result, tagged with its
 * list position.
 */
package app.post.viewmodel

import com.hikvision.ugc.bean.UgcUserBean
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.FollowStateTask(viewModel: PostViewModel,
                                           position: Int,
                                           user: UgcUserBean
){
    // Setting value directly needs the main thread. The position travels with the Resource so the
    // observer can find the row.
    viewModel.commentCountLive.value = position to viewModel.repository.followUser(user)
}
