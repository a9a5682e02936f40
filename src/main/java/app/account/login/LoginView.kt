package app.account.login

/**
 * Callbacks for a login screen: input changed, or a code to send for a number.
 */
interface LoginView {
    fun onInputChanged()
    fun showMessage(message: String)
}
