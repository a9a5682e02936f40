/*
 * A presenter for the credential screen with nothing beyond its base types.
 */
package app.mine.credential

import app.mvp.BasePresenter
import app.mvp.BasePresenterContract
import app.mvp.BaseView

class CredentialViewPresenter : BasePresenter<BaseView>(), BasePresenterContract<BaseView>
