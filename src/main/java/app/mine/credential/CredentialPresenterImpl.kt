/*
 * Loads the credential info when a view attaches and again on demand. CredentialCallback writes
 * the result into credentialInfo and drives the view.
 */
package app.mine.credential

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.net.ServiceCreator
import com.hikvision.security.support.b2b.mine.cretential.CredentialInfo

class CredentialPresenterImpl : BasePresenter<CredentialView>(), CredentialPresenter {
    /**
     * Null until the first successful response; each later success overwrites it.
     */
    internal var credentialInfo: CredentialInfo? = null
    fun loadCredentialInfo() {
        // Subscribing through ioMain and handing over the presenter's disposable ties the request
        // to this presenter.
        ServiceCreator.create(CredentialApi::class.java)
            .fetchCredentialInfo()
            .compose(RxSchedulers.ioMain())
            .subscribe(CredentialCallback(this, disposable))
    }

    override fun attachView(view: CredentialView) {
        super.attachView(view)
        // Loading starts only after the base attachView has run.
        loadCredentialInfo()
    }

    companion object {
        /**
         * Lets CredentialCallback reach the view through getView.
         */
        internal fun getAttachedView(presenter: CredentialPresenterImpl) = presenter.getView()
    }
}
