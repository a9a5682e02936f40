/*
 * Shows the detail load error message as the discussion fragment's empty status.
 */
package quavinix.ui.discuss

class DetailErrorHandler(val owner: DetailObserver) : (Int, String) -> Unit {
  override fun invoke(code: Int, message: String) {
    handleError(code, message)
  }

  fun handleError(code: Int, message: String) {
    owner.fragment.showEmptyStatus(message)
  }

}
