package quavinix.ui.discuss

/**
 * Errors while loading the content are ignored.
 */
object EmptyErrorHandler : (Int, String) -> Unit {
  /**
   * Both arguments are dropped.
   */
  override fun invoke(code: Int, message: String) {
  }
}
