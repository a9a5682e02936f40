/*
 * When comments fail to load, shows the error message only if no page has loaded yet, then marks
 * load-more as failed.
 */
package quavinix.ui.discuss

class CommentLoadErrorHandler(val owner: CommentObserver) : (Int, String) -> Unit {
  override fun invoke(code: Int, message: String) {
    handleCommentError(code, message)
  }

  fun handleCommentError(code: Int, message: String) {
    if (owner.fragment.page == 0) {
      owner.fragment.showEmptyStatus(message)
    }
    owner.fragment.commentAdapter.loadMoreFail()
  }

}
