package app.mine.credential

import com.dalsabex.base.mvbase.BasePresenter
import com.dalsabex.base.mvbase.BasePresenterContract
import com.dalsabex.base.mvbase.BaseView

/**
 * Bare presenter with no members of its own; everything comes from BasePresenter.
 */
internal class CredentialResultHolder : BasePresenter<BaseView>(), BasePresenterContract<BaseView>
