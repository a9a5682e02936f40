package quavinix.ui.discuss

/**
 * Errors while loading the content are ignored.
 */
object EmptyErrorHandler : (Int, String) -> Unit {
  /**
   * Both arguments are dropped.
   */
  override fun invoke(p1: Int, p2: String) {
  }
}
