/*
 * Declares the credential presenter contract, bound to CredentialView through
 * BasePresenterContract.
 */
package app.mine.credential

import app.mvp.BasePresenterContract

internal interface CredentialPresenter : BasePresenterContract<CredentialView>
