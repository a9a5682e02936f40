/*
 * Routes comment-list Resource updates to handlers. Success data goes to CommentListHandler and
 * errors go to CommentLoadErrorHandler, while loading and null values do nothing. Each update
 * creates a new handler, which reaches the fragment through this observer.
 */
package quavinix.ui.discuss

import androidx.lifecycle.Observer
import app.http.result.Resource
import com.hikvision.quavinix.bean.ProjectDetailComment

class CommentObserver(val fragment: ProgramDiscussFragment)
  : Observer<Resource<List<ProjectDetailComment>>> {
  override fun onChanged(value: Resource<List<ProjectDetailComment>>?) {
    value.handleCommentsResource()
  }

  private fun Resource<List<ProjectDetailComment>>?.handleCommentsResource() = when (this) {
    is Resource.Success -> CommentListHandler(this@CommentObserver)(data)
    is Resource.Error -> CommentLoadErrorHandler(this@CommentObserver)(code, message)
    is Resource.Loading -> Unit
    null -> Unit
  }

}
