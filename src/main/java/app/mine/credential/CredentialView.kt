/*
 * Screen callbacks the presenter drives: one shows the loaded credential, the other shows the load
 * error.
 */
package app.mine.credential

import app.mvp.BaseView

interface CredentialView : BaseView {
    fun showCredential()
    fun showLoadError()
}
