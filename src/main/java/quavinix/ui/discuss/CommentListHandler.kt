/*
 * Applies one loaded page of comments to the discussion fragment's adapter and then advances its
 * page counter. Page 0 replaces the list and later pages append to it. A page shorter than 20
 * items, say 12, ends load-more. An empty or null list shows the empty message only on page 0.
 */
package quavinix.ui.discuss

import app.util2.isNotEmpty
import com.hikvision.quavinix.bean.ProjectDetailComment

class CommentListHandler(val owner: CommentObserver) : (List<ProjectDetailComment>?) -> Unit {
  override fun invoke(list: List<ProjectDetailComment>?) {
    handleComments(list)
  }

  fun handleComments(list: List<ProjectDetailComment>?) {
    val fragment = owner.fragment
    if (isNotEmpty(list)) {
      if (fragment.page == 0) {
        fragment.commentAdapter.setNewData(list)
      } else {
        fragment.commentAdapter.addData(list!!)
      }
      fragment.page++
      if ((list?.size ?: 0) < 20) {
        fragment.commentAdapter.loadMoreEnd()
      } else {
        fragment.commentAdapter.loadMoreComplete()
      }
    } else {
      if (fragment.page == 0) {
        fragment.showEmptyStatus("暂无评论")
      }
      fragment.commentAdapter.loadMoreEnd()
    }
  }
}
