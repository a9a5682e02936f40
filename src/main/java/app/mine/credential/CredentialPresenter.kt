package app.mine.credential

import base.mvp.BasePresenterContract

/**
 * Presenter contract bound to CredentialView.
 */
internal interface CredentialPresenter : BasePresenterContract<CredentialView>
