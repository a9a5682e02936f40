package quavinix.ui.discuss

class CommentErrorHandler(val owner: DetailObserver) : (Int, String) -> Unit {
  override fun invoke(p1: Int, p2: String) {
    handleError(p1, p2)
  }

  fun handleError(code: Int, message: String) {
    // The error code is ignored; only the message is displayed.
    owner.fragment.showEmptyStatus(message)
  }

}
