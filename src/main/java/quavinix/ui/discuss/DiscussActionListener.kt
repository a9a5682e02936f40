/*
 * Forwards comment adapter actions to the fragment's view model. A like reloads comments for the
 * content id, and an unlike reloads the detail.
 */
package quavinix.ui.discuss

import quavinix.detail.adapter.CommentAdapter

class DiscussActionListener(private val owner: DiscussAdapterProvider) : CommentAdapter.CommentActionListener {
  override fun onLike(contentId: Int) {
    owner.fragment.vm.loadComments(contentId)
  }

  override fun onUnlike(contentId: Int) {
    owner.fragment.vm.loadDetail(contentId)
  }
}
