package app.account.login

/**
 * Callbacks for a login screen: success, or a message to display.
 */
interface LoginView {
    fun onSuccess()
    fun showMessage(message: String)
}
